// Stand-in for Forge's FMLCommonSetupEvent, written for this mod's calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class FMLCommonSetupEvent {
    public static EventBus<FMLCommonSetupEvent> getBus(BusGroup busGroup) {
        return busGroup.bus(FMLCommonSetupEvent.class);
    }
}
