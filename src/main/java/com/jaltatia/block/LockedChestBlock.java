/*
 * Concrete locked chest: it ties the shared locked-chest behaviour to the LOCK_CHEST block entity
 * type and the vanilla chest open and close sounds. It creates a LockedChestBlockEntity for every
 * placed block and has a codec built from block properties alone.
 */
package com.jaltatia.block;

import com.jaltatia.block.entity.LockedChestBlockEntity;
import com.jaltatia.registry.ModBlockEntities;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class LockedChestBlock extends AbstractLockedChestBlock {

    public static final MapCodec<LockedChestBlock> CODEC = simpleCodec(LockedChestBlock::new);

    public LockedChestBlock(BlockBehaviour.Properties properties) {
        // The registry lookup happens only when the supplier is called, not when the block is
        // built.
        super(() -> ModBlockEntities.LOCK_CHEST.get(),
                SoundEvents.CHEST_OPEN, SoundEvents.CHEST_CLOSE, properties);
    }

    @Override
    public MapCodec<LockedChestBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos worldPosition, BlockState blockState) {
        return new LockedChestBlockEntity(worldPosition, blockState);
    }
}
