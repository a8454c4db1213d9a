package com.jaltatia.block;

import com.jaltatia.block.entity.LockedTrappedChestBlockEntity;
import com.jaltatia.registry.ModBlockEntities;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Trapped chest variant: the same key checks, and, as a trapped chest, a redstone source while open.
 */
public class LockedTrappedChestBlock extends AbstractLockedChestBlock {

    /**
     * Rebuilds the block from its properties through the one-argument constructor.
     */
    public static final MapCodec<LockedTrappedChestBlock> CODEC = simpleCodec(LockedTrappedChestBlock::new);

    public LockedTrappedChestBlock(BlockBehaviour.Properties properties) {
        // Passed as a supplier because the block entity type is registered after the blocks it
        // refers to. Calling get() while this block is being built would fail.
        super(() -> ModBlockEntities.LOCK_TRAPPED_CHEST.get(),
                SoundEvents.CHEST_OPEN, SoundEvents.CHEST_CLOSE, properties);
    }

    @Override
    public MapCodec<LockedTrappedChestBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos worldPosition, BlockState blockState) {
        return new LockedTrappedChestBlockEntity(worldPosition, blockState);
    }

    /** The number of players who have the chest open, at most 15, to every side. */
    @Override
    protected int getSignal(BlockState state, LevelReader level, BlockPos pos, Direction direction) {
        // The clamp keeps the value a valid redstone strength. For example, 16 players with the
        // chest open still give 15, and a count below zero gives 0.
        return Mth.clamp(ChestBlockEntity.getOpenCount(level, pos), 0, 15);
    }

    /** A direct signal only into the block below, which asks upward. */
    @Override
    protected int getDirectSignal(BlockState state, LevelReader level, BlockPos pos, Direction direction) {
        // UP is the side the block below asks from. Every other side gets no direct signal.
        return direction == Direction.UP ? getSignal(state, level, pos, direction) : 0;
    }
}
