// Stand-in for Forge's DeferredRegister, written for this mod's calls: entries are created, in the order
// they were declared, when the loader posts the RegisterEvent of their registry.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final String namespace;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // Forge throws on a duplicate name or on a call after registration; this stub accepts
        // both.
        RegistryObject<I> object = new RegistryObject<>(Identifier.fromNamespaceAndPath(namespace, name));
        entries.put((RegistryObject<T>) object, supplier);
        return object;
    }

    public void register(BusGroup busGroup) {
        busGroup.bus(RegisterEvent.class).addListener(event -> {
            if (!event.registryKey().equals(registry)) return;
            entries.forEach((object, supplier) -> object.value = supplier.get());
        });
    }

    public List<RegistryObject<T>> getEntries() { return new ArrayList<>(entries.keySet()); }
}
