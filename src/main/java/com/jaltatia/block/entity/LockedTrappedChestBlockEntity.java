package com.jaltatia.block.entity;

import com.jaltatia.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The lock state of {@link LockedChestBlockEntity} under the trapped chest's type; a change in how many
 * players have it open is told to the neighbours, so the redstone signal follows.
 */
public class LockedTrappedChestBlockEntity extends LockedChestBlockEntity {

    public LockedTrappedChestBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.LOCK_TRAPPED_CHEST.get(), pos, blockState);
    }

    @Override
    protected void signalOpenCount(Level level, BlockPos pos, BlockState state, int previousCount, int count) {
        // The base handling runs first. Neighbours are notified only when the count actually
        // changes, which avoids needless block updates.
        super.signalOpenCount(level, pos, state, previousCount, count);
        if (previousCount != count) {
            level.updateNeighborsAt(pos, state.getBlock());
            // The block below gets the direct signal, so it is notified as well and can pass the
            // change on to its own neighbours.
            level.updateNeighborsAt(pos.below(), state.getBlock());
        }
    }
}
