// Stand-in for Minecraft's BlockState, written for this mod's calls: a block with property values; calls
// made on a state go to its block.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
    public boolean is(Block block) {
        return getBlock == block;
    }

    /**
     * Only plain air counts here, while the game also treats cave air and void air as air.
     */
    public boolean isAir() {
        return getBlock == Blocks.AIR;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property.name() + " of " + getBlock);
        return (T) value;
    }

    /**
     * A property the block lacks is added here, where the game throws IllegalArgumentException;
     * each call also builds a new state, equal by value, instead of returning the game's shared
     * instance.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> copy = new HashMap<>(values);
        copy.put(property, value);
        return new BlockState(getBlock, Map.copyOf(copy));
    }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return getBlock.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return getBlock.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    public BlockState updateShape(LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction,
                                  BlockPos neighbourPos, BlockState neighbour, RandomSource random) {
        return getBlock.updateShape(this, level, ticks, pos, direction, neighbourPos, neighbour, random);
    }

    public void handleNeighborChanged(Level level, BlockPos pos, Block source) {
        getBlock.neighborChanged(this, level, pos, source, null, false);
    }

    public int getSignal(LevelReader level, BlockPos pos, Direction direction) {
        return getBlock.getSignal(this, level, pos, direction);
    }

    public int getDirectSignal(LevelReader level, BlockPos pos, Direction direction) {
        return getBlock.getDirectSignal(this, level, pos, direction);
    }

    public FluidState getFluidState() {
        return getBlock.getFluidState(this);
    }
}
