/*
 * Checks that loading the mod fills every register, adds the givekey command and binds the client
 * parts, and that the creative tab lists the items in a fixed order. Each test builds its own
 * TestHost, which loads the mod and starts a server before any registry object is read.
 */
package com.jaltatia;

import static org.junit.jupiter.api.Assertions.*;

import com.jaltatia.client.renderer.LockedChestRenderer;
import com.jaltatia.client.screen.KeyCutterScreen;
import com.jaltatia.registry.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class JaltaTiaTest {
    @Test
    void loadingRegistersEverythingTheCommandAndTheClientParts() {
        TestHost host = new TestHost(true);
        // Each register is counted by resolving every entry with get, so the list reads 10 blocks,
        // 3 block entity types and 13 items, then one creative tab, one data component, one menu
        // type and one sound event.
        assertEquals(List.of(10, 3, 13, 1, 1, 1, 1), List.of(ModBlocks.BLOCKS, ModBlockEntities.BLOCK_ENTITY_TYPES,
                ModItems.ITEMS, ModCreativeTabs.TABS, ModDataComponents.DATA_COMPONENT_TYPES, ModMenuTypes.MENU_TYPES,
                ModSounds.SOUND_EVENTS).stream().map(register -> (int) register.getEntries().stream().map(RegistryObject::get).count())
                .toList());
        assertNotNull(host.server.getCommands().getDispatcher().getRoot().getChild("givekey"));
        assertInstanceOf(LockedChestRenderer.class, RegisterRenderers.create(ModBlockEntities.LOCK_CHEST.get()));
        assertInstanceOf(LockedChestRenderer.class, RegisterRenderers.create(ModBlockEntities.LOCK_TRAPPED_CHEST.get()));
        // Building the key cutter screen through the registered menu factory makes it the client's
        // current screen, which the next line checks.
        MenuScreens.create(ModMenuTypes.KEY_CUTTER.get(), Minecraft.getInstance(), 1, Component.literal("Cutter"));
        assertInstanceOf(KeyCutterScreen.class, Minecraft.getInstance().screen);
    }

    @Test
    void creativeTabListsTheItemsInOrderWithTheKeyAsIcon() {
        new TestHost(false);
        var tab = ModCreativeTabs.MAIN.get();
        assertEquals(List.of("key_cutter", "key_blank", "key", "diamond_iron_door", "netherite_iron_door",
                "obsidian_door", "lock_iron_door", "lock_diamond_iron_door", "lock_netherite_iron_door",
                "lock_obsidian_door", "lock", "lock_chest", "lock_trapped_chest"), tab.getDisplayItems().stream()
                .map(stack -> ModItems.ITEMS.getEntries().stream().filter(entry -> entry.get() == stack.getItem()).findFirst()
                        .orElseThrow().getId().getPath()).toList());
        assertTrue(tab.getIconItem().is(ModItems.KEY.get()));
        assertEquals("Keys & Locks", tab.getDisplayName().getString());
    }
}
