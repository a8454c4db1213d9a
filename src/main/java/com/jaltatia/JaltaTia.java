/*
 * Mod entry point: the constructor registers each deferred registry (blocks, block entities,
 * items, creative tabs, data components, menus, sounds) on the mod bus group, then sets up
 * networking and the key commands. Client-only setup is added only when running on the client
 * distribution, and a common-setup listener logs one line once loading reaches that phase.
 */
package com.jaltatia;

import com.jaltatia.client.ModClientSetup;
import com.jaltatia.command.KeyCommands;
import com.jaltatia.network.ModNetwork;
import com.jaltatia.registry.ModBlockEntities;
import com.jaltatia.registry.ModBlocks;
import com.jaltatia.registry.ModCreativeTabs;
import com.jaltatia.registry.ModDataComponents;
import com.jaltatia.registry.ModItems;
import com.jaltatia.registry.ModMenuTypes;
import com.jaltatia.registry.ModSounds;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(JaltaTia.MODID)
public final class JaltaTia {

    public static final String MODID = "keys_and_locks";

    private static final Logger LOGGER = LogUtils.getLogger();

    public JaltaTia(FMLJavaModLoadingContext context) {
        BusGroup modBusGroup = context.getModBusGroup();

        ModBlocks.BLOCKS.register(modBusGroup);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modBusGroup);
        ModItems.ITEMS.register(modBusGroup);
        ModCreativeTabs.TABS.register(modBusGroup);
        ModDataComponents.DATA_COMPONENT_TYPES.register(modBusGroup);
        ModMenuTypes.MENU_TYPES.register(modBusGroup);
        ModSounds.SOUND_EVENTS.register(modBusGroup);
        ModNetwork.register();
        KeyCommands.register();

        // Guarded so client-only registration never runs on a dedicated server.
        if (FMLEnvironment.dist.isClient()) {
            ModClientSetup.register(modBusGroup);
        }

        FMLCommonSetupEvent.getBus(modBusGroup).addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Keys & Locks loaded");
    }
}
