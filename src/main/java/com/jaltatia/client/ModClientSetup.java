/*
 * Hooks client-side registration into the mod's event buses. register attaches three listeners,
 * and each fills in one registry when its event fires: the key cutter menu type gets its screen,
 * the two chest lock layers get their mesh builders, and both locked chest block entity types get
 * the same renderer constructor. register has to run before those events are posted, or none of
 * these listeners is called.
 */
package com.jaltatia.client;

import com.jaltatia.client.model.ChestLockBodyModel;
import com.jaltatia.client.model.ChestLockShackleModel;
import com.jaltatia.client.renderer.LockedChestRenderer;
import com.jaltatia.client.screen.KeyCutterScreen;
import com.jaltatia.registry.ModBlockEntities;
import com.jaltatia.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only registration: the {@link KeyCutterScreen} for the key cutter menu, the chest lock model layers, and the
 * locked chest renderers.
 */
public final class ModClientSetup {
    /** Adds the client-side registration listeners to their buses. */
    public static void register(BusGroup modBusGroup) {
        // The client setup bus is looked up from the given bus group, while the two renderer
        // events are listened to on their shared static buses.
        FMLClientSetupEvent.getBus(modBusGroup).addListener(ModClientSetup::onClientSetup);
        EntityRenderersEvent.RegisterLayerDefinitions.BUS.addListener(ModClientSetup::onRegisterLayerDefinitions);
        EntityRenderersEvent.RegisterRenderers.BUS.addListener(ModClientSetup::onRegisterRenderers);
    }

    private static void onClientSetup(FMLClientSetupEvent event) {
        // The screen registration is queued with enqueueWork so that it runs on the main thread
        // rather than on the parallel setup thread.
        event.enqueueWork(() -> MenuScreens.register(
            ModMenuTypes.KEY_CUTTER.get(),
            (menu, inventory, title) -> new KeyCutterScreen(menu, inventory, title)));
    }

    private static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ChestLockBodyModel.LAYER, ChestLockBodyModel::createBodyLayer);
        event.registerLayerDefinition(ChestLockShackleModel.LAYER, ChestLockShackleModel::createBodyLayer);
    }

    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.LOCK_CHEST.get(), LockedChestRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.LOCK_TRAPPED_CHEST.get(), LockedChestRenderer::new);
    }

    private ModClientSetup() {}
}
