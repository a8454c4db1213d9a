// Stand-in for Minecraft's DoubleHighBlockItem, written for this mod's calls: places the upper half too.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class DoubleHighBlockItem extends BlockItem {
    public DoubleHighBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    /**
     * Places the upper half itself, where in Minecraft the door block does that after placement.
     */
    @Override
    protected void placeBlock(BlockPlaceContext context, BlockState state) {
        super.placeBlock(context, state);
        context.getLevel().setBlockAndUpdate(context.getClickedPos().above(),
                state.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER));
    }
}
