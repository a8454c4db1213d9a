// Stand-in for Minecraft's DoorBlock, written for this mod's calls: two halves that open together, by
// hand when the block set allows it, and by a redstone signal at either half.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;

public class DoorBlock extends Block {
    public static final MapCodec<DoorBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BlockSetType.CODEC.fieldOf("block_set_type").forGetter(DoorBlock::type),
            propertiesCodec()).apply(instance, DoorBlock::new));
    public static final Property<Direction> FACING = new Property<>("facing");
    public static final Property<Boolean> OPEN = new Property<>("open");
    public static final Property<Boolean> POWERED = new Property<>("powered");
    public static final Property<DoubleBlockHalf> HALF = new Property<>("half");
    private final BlockSetType type;

    public DoorBlock(BlockSetType type, Properties properties) {
        super(properties);
        this.type = type;
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(OPEN, false)
                .setValue(POWERED, false).setValue(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    public MapCodec<? extends DoorBlock> codec() {
        return CODEC;
    }

    public BlockSetType type() {
        return type;
    }

    public boolean isOpen(BlockState state) {
        return state.getValue(OPEN);
    }

    /**
     * Needs air above, where Minecraft accepts any replaceable block there and also picks a hinge
     * side, which this stub has no property for.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos pos = context.getClickedPos();
        Level level = context.getLevel();
        if (!level.getBlockState(pos.above()).isAir()) return null;
        boolean powered = level.hasNeighborSignal(pos) || level.hasNeighborSignal(pos.above());
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection())
                .setValue(OPEN, powered).setValue(POWERED, powered);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!type.canOpenByHand()) return InteractionResult.PASS;
        setOpen(player, level, state, pos, !isOpen(state));
        return InteractionResult.SUCCESS;
    }

    public void setOpen(Player player, Level level, BlockState state, BlockPos pos, boolean open) {
        if (!state.is(this) || isOpen(state) == open) return;
        setBothHalves(level, state, pos, open, state.getValue(POWERED));
        level.playSound(player, pos, open ? type.doorOpen() : type.doorClose(), SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    /**
     * Reacts to a change from any source, where Minecraft ignores changes caused by a block of the
     * same door.
     */
    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block source, Orientation orientation,
                                   boolean movedByPiston) {
        BlockPos lower = state.getValue(HALF) == DoubleBlockHalf.LOWER ? pos : pos.below();
        boolean powered = level.hasNeighborSignal(lower) || level.hasNeighborSignal(lower.above());
        if (powered == state.getValue(POWERED)) return;
        if (powered != isOpen(state)) {
            level.playSound(null, pos, powered ? type.doorOpen() : type.doorClose(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        setBothHalves(level, state, pos, powered, powered);
    }

    /**
     * Writes both halves directly because this stub's doors keep the default updateShape, while
     * Minecraft sets one half and the other copies it in updateShape.
     */
    private void setBothHalves(Level level, BlockState state, BlockPos pos, boolean open, boolean powered) {
        BlockPos lower = state.getValue(HALF) == DoubleBlockHalf.LOWER ? pos : pos.below();
        for (BlockPos half : new BlockPos[] {lower, lower.above()}) {
            BlockState here = level.getBlockState(half);
            if (here.is(this)) level.setBlockAndUpdate(half, here.setValue(OPEN, open).setValue(POWERED, powered));
        }
    }
}
