// Stand-in for Minecraft's Player, written for this mod's calls. The host's part: the item in each hand,
// sneaking, dropped stacks (recorded), the facing used for placement, and useItemOn, which hands a use to
// the block and then to the item as the game does.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public abstract class Player {
    private final Level level;
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private ItemStack offhand = ItemStack.EMPTY;
    private boolean shiftKeyDown;
    public Direction facing = Direction.NORTH;
    public AbstractContainerMenu containerMenu;
    /** Stacks dropped at the player's feet, recorded. */
    public final List<ItemStack> dropped = new ArrayList<>();

    protected Player(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Level level() {
        return level;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /** The main hand holds hotbar slot 0. */
    public ItemStack getItemInHand(InteractionHand hand) {
        // Always hotbar slot 0 here; Minecraft uses the selected hotbar slot.
        return hand == InteractionHand.MAIN_HAND ? inventory.getItem(0) : offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setItem(0, stack); else offhand = stack;
    }

    public boolean addItem(ItemStack stack) {
        return inventory.add(stack);
    }

    public void drop(ItemStack stack, boolean includeThrowerName) {
        dropped.add(stack);
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isSecondaryUseActive() {
        return shiftKeyDown;
    }

    public void openMenu(MenuProvider provider) {
    }

    public void closeContainer() {
        // Null here; Minecraft resets it to the player's own inventory menu.
        containerMenu = null;
    }

    /**
     * A right click on a block: a sneaking player with an item skips the block unless the item lets the
     * sneak through; an item use the block leaves to the empty hand goes to useWithoutItem; what the
     * block does not take goes to the item.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = getItemInHand(hand);
        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        if (!isSecondaryUseActive() || stack.isEmpty() || stack.getItem().doesSneakBypassUse(stack, level, pos, this)) {
            InteractionResult result = state.useItemOn(stack, level, this, hand, hit);
            if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
                result = state.useWithoutItem(level, this, hit);
            }
            if (result.consumesAction()) return result;
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new BlockPlaceContext(this, hand, hit));
    }
}
