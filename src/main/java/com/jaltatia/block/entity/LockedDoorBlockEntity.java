package com.jaltatia.block.entity;

import com.jaltatia.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A {@link BlockEntity} that can be locked. The lock carries a key's code, or {@link #NO_CODE} when it has no key.
 */
public class LockedDoorBlockEntity extends BlockEntity {
    private static final String CODE_TAG = "code";

    /** The code of a lock that carries no key. */
    public static final int NO_CODE = -1;

    /** The code upon this door's lock, or {@link #NO_CODE}. */
    private int code = NO_CODE;

    public LockedDoorBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.LOCKED_DOOR.get(), pos, blockState);
    }

    /** Whether this door carries a key at all. */
    public boolean isKeyed() {
        return this.code != NO_CODE;
    }

    /** The code upon this door's lock, or {@link #NO_CODE} when it carries no key. */
    public int getCode() {
        return this.code;
    }

    /** Whether a key bearing {@code candidateCode} would open this door's lock. */
    public boolean acceptsCode(int candidateCode) {
        // Plain equality: an unkeyed door accepts only a candidate equal to NO_CODE.
        return this.code == candidateCode;
    }

    /**
     * Sets the code upon this door's lock.
     *
     * @param code the code to take.
     */
    public void setCode(int code) {
        this.code = code;
        // Marks the entity dirty so the new code is saved.
        this.setChanged();
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A tag missing from the saved data reads as NO_CODE, so the door loads unkeyed.
        this.code = input.getIntOr(CODE_TAG, NO_CODE);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt(CODE_TAG, this.code);
    }
}
