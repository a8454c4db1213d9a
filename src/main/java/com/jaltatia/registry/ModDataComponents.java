/*
 * Registers the data component type that holds a KeyData on a key stack. It is persistent, saved
 * through KeyData.CODEC, and network-synchronized, sent to clients through KeyData.STREAM_CODEC,
 * so a change to KeyData's fields needs both codecs updated.
 */
package com.jaltatia.registry;

import com.jaltatia.component.KeyData;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModDataComponents {

    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "keys_and_locks");

    /** Holds a {@link KeyData} on a key stack. */
    public static final RegistryObject<DataComponentType<KeyData>> KEY_DATA =
            DATA_COMPONENT_TYPES.register("key_data", () -> DataComponentType.<KeyData>builder()
                    .persistent(KeyData.CODEC)
                    .networkSynchronized(KeyData.STREAM_CODEC)
                    .build());

    private ModDataComponents() {}
}
