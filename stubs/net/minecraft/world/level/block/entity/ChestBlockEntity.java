// Stand-in for Minecraft's ChestBlockEntity, written for this mod's calls: 27 slots, its menu, and how
// many players have it open.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity implements Container, MenuProvider {
    private final SimpleContainer items = new SimpleContainer(27);
    private int openCount;

    protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public int getContainerSize() { return items.getContainerSize(); }

    @Override
    public ItemStack getItem(int slot) { return items.getItem(slot); }

    @Override
    public void setItem(int slot, ItemStack stack) { items.setItem(slot, stack); }

    /**
     * Counts every player and plays no sound; Minecraft skips spectators and plays the chest's
     * open sound when the first player opens it.
     */
    @Override
    public void startOpen(Player player) {
        signalOpenCount(level, getBlockPos(), getBlockState(), openCount, ++openCount);
    }

    @Override
    public void stopOpen(Player player) {
        signalOpenCount(level, getBlockPos(), getBlockState(), openCount, --openCount);
    }

    protected void signalOpenCount(Level level, BlockPos pos, BlockState state, int previousCount, int count) {
    }

    /**
     * Jumps between 0 and 1; Minecraft eases the lid angle over ticks, blending by partialTicks.
     */
    public float getOpenNess(float partialTicks) {
        return openCount > 0 ? 1.0F : 0.0F;
    }

    public static int getOpenCount(LevelReader level, BlockPos pos) {
        return level.getBlockEntity(pos) instanceof ChestBlockEntity chest ? chest.openCount : 0;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.chest");
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new ChestMenu(containerId, inventory, this);
    }
}
