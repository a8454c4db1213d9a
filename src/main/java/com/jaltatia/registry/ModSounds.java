/*
 * Declares the deferred register for sound events in the keys_and_locks namespace and its single
 * entry, the refusal sound. The event's id matches its registry name, and callers read it through
 * LOCKED_DOOR_LOCKED.get() once the mod is loaded.
 */
package com.jaltatia.registry;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "keys_and_locks");

    /** Played when a locked door or chest refuses a player. */
    public static final RegistryObject<SoundEvent> LOCKED_DOOR_LOCKED = SOUND_EVENTS.register("locked_door_locked",
            () -> SoundEvent.createVariableRangeEvent(
                    Identifier.fromNamespaceAndPath("keys_and_locks", "locked_door_locked")));

    private ModSounds() {}
}
