// Stand-in for Minecraft's BlockItem, written for this mod's calls: places its block where the player aims.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult useOn(BlockPlaceContext context) {
        if (!context.getLevel().getBlockState(context.getClickedPos()).isAir()) return InteractionResult.FAIL;
        BlockState state = block.getStateForPlacement(context);
        if (state == null) return InteractionResult.FAIL;
        placeBlock(context, state);
        // Always shrinks and plays no sound; Minecraft keeps creative stacks and plays the place
        // sound.
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }

    protected void placeBlock(BlockPlaceContext context, BlockState state) {
        context.getLevel().setBlockAndUpdate(context.getClickedPos(), state);
    }
}
