/*
 * Registers the menu type for the key-cutting station; its factory builds a KeyCutterMenu from
 * only a container id and the player inventory. FeatureFlags.DEFAULT_FLAGS keeps the menu enabled
 * without any extra feature flag.
 */
package com.jaltatia.registry;

import com.jaltatia.menu.KeyCutterMenu;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "keys_and_locks");

    /** The key-cutting station's menu. */
    public static final RegistryObject<MenuType<KeyCutterMenu>> KEY_CUTTER =
            MENU_TYPES.register("key_cutter", () -> new MenuType<>(
                    (containerId, playerInventory) -> new KeyCutterMenu(containerId, playerInventory),
                    FeatureFlags.DEFAULT_FLAGS));

    private ModMenuTypes() {}
}
