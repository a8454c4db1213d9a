/*
 * Registers one creative tab for the mod, titled from a translation key and using the cut key as
 * its icon. displayItems fills the tab in the order of the accept calls, and that is the order
 * players see. It adds each of the twelve items declared in ModItems, so a newly added item is
 * missing from the tab until a line is added here.
 */
package com.jaltatia.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "keys_and_locks");

    /**
     * The icon is a supplier, so ModItems.KEY is resolved only when the icon is asked for, after
     * item registration. The .get() calls inside displayItems are deferred in the same way,
     * because they run only when the tab's contents are built.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.keys_and_locks.main"))
                    .icon(() -> ModItems.KEY.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Tools first, then the upgraded doors, then locks / containers.
                        output.accept(ModItems.KEY_CUTTER.get());
                        output.accept(ModItems.KEY_BLANK.get());
                        output.accept(ModItems.KEY.get());

                        // Plain upgraded doors.
                        output.accept(ModItems.DIAMOND_IRON_DOOR.get());
                        output.accept(ModItems.NETHERITE_IRON_DOOR.get());
                        output.accept(ModItems.OBSIDIAN_DOOR.get());

                        // Locked doors, one per tier.
                        output.accept(ModItems.LOCK_IRON_DOOR.get());
                        output.accept(ModItems.LOCK_DIAMOND_IRON_DOOR.get());
                        output.accept(ModItems.LOCK_NETHERITE_IRON_DOOR.get());
                        output.accept(ModItems.LOCK_OBSIDIAN_DOOR.get());

                        // Loose lock + locked containers.
                        output.accept(ModItems.LOCK.get());
                        output.accept(ModItems.LOCK_CHEST.get());
                        output.accept(ModItems.LOCK_TRAPPED_CHEST.get());
                    })
                    .build());

    private ModCreativeTabs() {}
}
