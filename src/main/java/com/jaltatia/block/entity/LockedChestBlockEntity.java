package com.jaltatia.block.entity;

import com.jaltatia.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

/**
 * A {@link ChestBlockEntity} that can be locked. The lock carries a key's code, or {@link #NO_CODE} when it has no
 * key.
 *
 * <p>The direction in which a locked neighbour lies is also stored; {@code null} means there is none.</p>
 */
public class LockedChestBlockEntity extends ChestBlockEntity {
    private static final String CODE_TAG = "code";
    private static final String LOCKED_NEIGHBOUR_TAG = "locked_neighbour";

    /** The code of a lock that carries no key. */
    public static final int NO_CODE = -1;

    /** The code upon this chest's lock, or {@link #NO_CODE}. */
    private int code = NO_CODE;
    /** The direction, taken from this chest, at which the locked neighbour lies, if any. */
    @Nullable
    private Direction lockedNeighbourDirection;

    /**
     * Lets another block entity type, such as a trapped variant, reuse this lock state.
     */
    protected LockedChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    public LockedChestBlockEntity(BlockPos pos, BlockState blockState) {
        this(ModBlockEntities.LOCK_CHEST.get(), pos, blockState);
    }

    /** Whether this chest carries a key at all. */
    public boolean isKeyed() {
        return this.code != NO_CODE;
    }

    /** The code upon this chest's lock, or {@link #NO_CODE} when it carries no key. */
    public int getCode() {
        return this.code;
    }

    /** Whether a key bearing {@code candidateCode} would open this chest's lock. */
    public boolean acceptsCode(int candidateCode) {
        // An unkeyed lock accepts only NO_CODE, so a candidate of -1 matches every lock that
        // carries no key.
        return this.code == candidateCode;
    }

    /**
     * The direction, taken from this chest, at which the locked neighbour lies, or {@code null} when there is none.
     */
    @Nullable
    public Direction getLockedNeighbourDirection() {
        return this.lockedNeighbourDirection;
    }

    /**
     * Sets the code upon this chest's lock and the direction of its locked neighbour.
     *
     * @param code                     the code to take.
     * @param lockedNeighbourDirection the direction, taken from this chest, at which the locked neighbour lies, or
     *                                 {@code null} when there is none.
     */
    public void setCode(int code, @Nullable Direction lockedNeighbourDirection) {
        // The code and neighbour direction are always set together, so a call that changes only
        // the code also clears the direction when passed null.
        this.code = code;
        this.lockedNeighbourDirection = lockedNeighbourDirection;
        // Marks the entity dirty so the new lock state is saved with the chunk.
        this.setChanged();
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A tag missing from older or fresh saves reads as NO_CODE, so such a chest loads unkeyed
        // rather than failing.
        this.code = input.getIntOr(CODE_TAG, NO_CODE);
        // An absent or unreadable direction reads as null, the same as having no locked neighbour.
        this.lockedNeighbourDirection = input.read(LOCKED_NEIGHBOUR_TAG, Direction.CODEC).orElse(null);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt(CODE_TAG, this.code);
        // Writes nothing for a null direction, which loadAdditional reads back as null.
        output.storeNullable(LOCKED_NEIGHBOUR_TAG, Direction.CODEC, this.lockedNeighbourDirection);
    }
}
