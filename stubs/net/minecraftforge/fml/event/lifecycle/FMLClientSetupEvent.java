// Stand-in for Forge's FMLClientSetupEvent, written for this mod's calls: queued work runs after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class FMLClientSetupEvent {
    public final List<Runnable> work = new ArrayList<>();

    public static EventBus<FMLClientSetupEvent> getBus(BusGroup busGroup) {
        return busGroup.bus(FMLClientSetupEvent.class);
    }

    /**
     * Forge returns a CompletableFuture here.
     */
    public void enqueueWork(Runnable runnable) { work.add(runnable); }
}
