// Stand-in for Minecraft's AbstractContainerMenu, written for this mod's calls. The host's part: slot
// clicks, listeners, and keeping the connected client's copy of the menu (remote) in step on every
// broadcastChanges, as the game's sync does.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final int containerId;
    private final MenuType<?> menuType;
    public final List<Slot> slots = new ArrayList<>();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final List<ItemStack> lastSlots = new ArrayList<>();
    private final List<Integer> lastData = new ArrayList<>();
    private final List<ContainerListener> listeners = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;
    /** The connected client's copy of this server menu, or null. */
    public AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        lastSlots.add(ItemStack.EMPTY);
        return slot;
    }

    protected DataSlot addDataSlot(DataSlot dataSlot) {
        dataSlots.add(dataSlot);
        lastData.add(dataSlot.get());
        return dataSlot;
    }

    /** The 27 inventory slots in three rows, then the hotbar 58 px below their top. */
    protected void addStandardInventorySlots(Inventory inventory, int x, int y) {
        for (int i = 0; i < 27; i++) addSlot(new Slot(inventory, 9 + i, x + i % 9 * 18, y + i / 9 * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(inventory, i, x + i * 18, y + 58));
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public void addSlotListener(ContainerListener listener) {
        listeners.add(listener);
        broadcastChanges();
    }

    public void removeSlotListener(ContainerListener listener) {
        listeners.remove(listener);
    }

    /**
     * The carried stack is not synced here; Minecraft's broadcastChanges also sends it to the
     * client.
     */
    public void broadcastChanges() {
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i).getItem();
            if (ItemStack.matches(stack, lastSlots.get(i))) continue;
            lastSlots.set(i, stack.copy());
            for (ContainerListener listener : List.copyOf(listeners)) listener.slotChanged(this, i, stack);
            if (remote != null) remote.setItem(i, stack.copy());
        }
        for (int i = 0; i < dataSlots.size(); i++) {
            int value = dataSlots.get(i).get();
            if (value == lastData.get(i)) continue;
            lastData.set(i, value);
            for (ContainerListener listener : List.copyOf(listeners)) listener.dataChanged(this, i, value);
            if (remote != null) remote.setData(i, value);
        }
    }


    public void setItem(int slot, ItemStack stack) {
        slots.get(slot).set(stack);
    }

    public void setData(int id, int value) {
        dataSlots.get(id).set(value);
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    public boolean clickMenuButton(Player player, int buttonId) {
        return false;
    }

    public void slotsChanged(Container container) {
        broadcastChanges();
    }

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int slotIndex);

    /**
     * No distance check here; Minecraft also requires the player within reach of the block.
     */
    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)).orElse(true);
    }

    public boolean canTakeItemForPickAll(ItemStack carried, Slot target) {
        return true;
    }

    /** A click on a slot: PICKUP takes or puts the carried stack, QUICK_MOVE shift-clicks, PICKUP_ALL gathers. */
    public void clicked(int slotIndex, int button, ClickType type, Player player) {
        // The button is ignored here, so a right click takes or places the whole stack, unlike
        // Minecraft, which takes half or places one.
        Slot slot = slots.get(slotIndex);
        if (type == ClickType.QUICK_MOVE) {
            ItemStack moved = quickMoveStack(player, slotIndex);
            while (!moved.isEmpty() && ItemStack.isSameItemSameComponents(slot.getItem(), moved)) {
                moved = quickMoveStack(player, slotIndex);
            }
        } else if (type == ClickType.PICKUP_ALL) {
            // One pass here; Minecraft takes from partial stacks before full ones.
            for (Slot other : slots) {
                int room = carried.getMaxStackSize() - carried.getCount();
                if (room > 0 && other.hasItem() && ItemStack.isSameItemSameComponents(other.getItem(), carried)
                        && canTakeItemForPickAll(carried, other)) {
                    ItemStack taken = other.remove(room);
                    other.onTake(player, taken);
                    carried.grow(taken.getCount());
                }
            }
        } else if (carried.isEmpty() && slot.hasItem()) {
            carried = slot.remove(slot.getItem().getCount());
            slot.onTake(player, carried);
        } else if (!carried.isEmpty() && slot.mayPlace(carried)) {
            if (!slot.hasItem()) {
                slot.setByPlayer(carried.split(Math.min(carried.getCount(), slot.getMaxStackSize(carried))));
            } else if (ItemStack.isSameItemSameComponents(slot.getItem(), carried)) {
                int moved = Math.min(carried.getCount(), slot.getMaxStackSize(carried) - slot.getItem().getCount());
                slot.getItem().grow(moved);
                carried.shrink(moved);
                slot.setChanged();
            }
        }
        broadcastChanges();
    }

    /** Into like stacks in the range first, then the first empty slot that may take it. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
                Slot slot = slots.get(reverse ? end - 1 - i : start + i);
                ItemStack target = slot.getItem();
                int max = slot.getMaxStackSize(stack);
                if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)
                        && target.getCount() < max) {
                    int amount = Math.min(stack.getCount(), max - target.getCount());
                    target.grow(amount);
                    stack.shrink(amount);
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) {
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), max)));
                    slot.setChanged();
                    return true;
                }
            }
        }
        return moved;
    }

    public void removed(Player player) {
        // What does not fit is lost here, as carried is emptied anyway; Minecraft drops what the
        // inventory cannot hold.
        if (!carried.isEmpty()) player.addItem(carried);
        carried = ItemStack.EMPTY;
    }

    protected void clearContainer(Player player, Container container) {
        // What does not fit is lost here; Minecraft drops it.
        for (int i = 0; i < container.getContainerSize(); i++) player.addItem(container.removeItemNoUpdate(i));
    }
}
