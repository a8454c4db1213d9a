// Stand-in for Forge's EventBus, written for this mod's calls: listeners in a list, posted in order.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class EventBus<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    public static <T> EventBus<T> create(Class<T> type) { return new EventBus<>(); }
    public void addListener(Consumer<T> listener) { listeners.add(listener); }

    public void post(T event) { for (Consumer<T> listener : List.copyOf(listeners)) listener.accept(event); }
}
