// Stand-in for Minecraft's MenuType, written for this mod's calls: builds the client's copy of a menu.
package net.minecraft.world.inventory;

import java.util.Set;

import net.minecraft.world.entity.player.Inventory;

public record MenuType<T extends AbstractContainerMenu>(MenuSupplier<T> constructor, Set<String> requiredFeatures) {
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>(ChestMenu::new, Set.of());

    public T create(int containerId, Inventory inventory) {
        return constructor.create(containerId, inventory);
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
