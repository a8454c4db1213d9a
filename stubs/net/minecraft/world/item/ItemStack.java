// Stand-in for Minecraft's ItemStack, written for this mod's calls: an item, a count and its components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }
    /**
     * Gives null for EMPTY and the held item for a stack counted down to zero, where Minecraft
     * gives air for any empty stack.
     */
    public Item getItem() { return item; }

    public boolean is(Item other) { return !isEmpty() && item == other; }
    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public void grow(int amount) { setCount(count + amount); }

    public void shrink(int amount) { setCount(count - amount); }
    public int getMaxStackSize() { return isEmpty() ? 64 : item.getMaxStackSize(); }

    public ItemStack split(int amount) {
        ItemStack part = copyWithCount(Math.min(amount, getCount()));
        shrink(part.getCount());
        return part;
    }

    /**
     * Gives only values set on this stack, else null; Minecraft falls back to the item's default
     * components.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { if (this != EMPTY) components.put(type, value); }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public ItemStack copy() { return copyWithCount(count); }
    public Component getHoverName() { return item.getName(this); }

    public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other) {
        return stack.isEmpty() ? other.isEmpty() : stack.item == other.item && stack.components.equals(other.components);
    }

    public static boolean matches(ItemStack stack, ItemStack other) {
        return stack.getCount() == other.getCount() && isSameItemSameComponents(stack, other);
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + Objects.toString(item) + (components.isEmpty() ? "" : " " + components.values());
    }
}
