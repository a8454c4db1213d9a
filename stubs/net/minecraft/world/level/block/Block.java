// Stand-in for Minecraft's Block, written for this mod's calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import java.util.Map;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
    /**
     * Starts with no property values, where Minecraft's default state comes from the properties
     * the block declares.
     */
    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(Properties properties) {
        super(properties);
        if (properties.id == null) throw new IllegalStateException("Block id not set");
    }

    @Override
    protected MapCodec<? extends Block> codec() { return CODEC; }
    protected final void registerDefaultState(BlockState state) { defaultState = state; }

    public final BlockState defaultBlockState() { return defaultState; }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

    @Override
    public String toString() { return "Block{" + properties.id.location() + "}"; }
}
