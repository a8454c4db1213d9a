/*
 * Chest blocks whose opening is gated by a code kept in LockedChestBlockEntity. Both use handlers
 * return SUCCESS on the client and decide on the server: a key item either sets the code
 * (sneaking) or must match it, while an empty hand or a non-key item is refused on a keyed chest.
 * Keying stores, on each half, the direction of its partner. getStateForPlacement and updateShape
 * read that state so that keyed chests neither join new neighbours nor change shape, except
 * through the stored partner side.
 */
package com.jaltatia.block;

import com.jaltatia.block.entity.LockedChestBlockEntity;
import com.jaltatia.component.KeyData;
import com.jaltatia.registry.ModDataComponents;
import com.jaltatia.registry.ModSounds;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

/**
 * Behaviour shared by the chest variants: sneak-using a key sets the chest's code (on both halves
 * of a double chest), and a keyed chest only opens for a key with a matching code. Otherwise the
 * player gets an overlay message ("locked" or "wrong key") plus the locked sound.
 *
 * <p>A keyed chest never merges with a newly placed neighbour, and its TYPE stays as it was when
 * the key was applied.</p>
 */
public abstract class AbstractLockedChestBlock extends ChestBlock {

    /**
     * Suffixes are appended to this, so "locked" gives "message.keys_and_locks.chest.locked".
     */
    private static final String MESSAGE_PREFIX = "message.keys_and_locks.chest.";

    protected AbstractLockedChestBlock(Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType,
                                       SoundEvent openSound, SoundEvent closeSound,
                                       BlockBehaviour.Properties properties) {
        super(blockEntityType, openSound, closeSound, properties);
    }

    /**
     * Null when there is no block entity or it is another type; every caller treats null as "no
     * lock here".
     */
    private static @Nullable LockedChestBlockEntity lockAt(Level level, BlockPos pos) {
        return level.getBlockEntity(pos) instanceof LockedChestBlockEntity lock ? lock : null;
    }

    /**
     * A non-key item returns TRY_WITH_EMPTY_HAND, so it ends in useWithoutItem below and is
     * refused on a keyed chest just like an empty hand.
     */
    @Override
    protected InteractionResult useItemOn(ItemStack itemStack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hitResult) {
        KeyData key = itemStack.get(ModDataComponents.KEY_DATA.get());
        if (key == null) {
            // Not a key: fall through to the empty-handed use.
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        // The client answers SUCCESS without looking at the lock; every lock check, sound and
        // message happens on the server.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        LockedChestBlockEntity lock = lockAt(level, pos);
        if (lock == null) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }

        // Sneaking with a key always means "set the code", never "open", even on an unkeyed chest.
        if (player.isSecondaryUseActive()) {
            return keyLock(lock, key, level, pos, state, player);
        }

        // An unkeyed chest opens with any key. When the key fits, the inherited useWithoutItem is
        // called directly, because this class's override would refuse the keyed chest as "locked".
        if (lock.isKeyed() && !lock.acceptsCode(key.code())) {
            refuse(level, pos, player, "wrong_key");
            return InteractionResult.SUCCESS;
        }
        // A matching key (or an unkeyed chest) opens the chest the vanilla way.
        return super.useWithoutItem(state, level, pos, player, hitResult);
    }

    /**
     * Reached for an empty hand and for items that are not keys; only a keyed chest is refused,
     * and anything else opens normally.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        LockedChestBlockEntity lock = lockAt(level, pos);
        if (lock != null && lock.isKeyed()) {
            refuse(level, pos, player, "locked");
            return InteractionResult.SUCCESS;
        }
        return super.useWithoutItem(state, level, pos, player, hitResult);
    }

    /**
     * A code can be set only once; a keyed chest rejects every later key with "already_keyed",
     * matching or not.
     */
    private InteractionResult keyLock(LockedChestBlockEntity lock, KeyData key, Level level, BlockPos pos,
                                      BlockState state, Player player) {
        if (lock.isKeyed()) {
            message(player, "already_keyed");
            return InteractionResult.SUCCESS;
        }
        ChestType type = state.getValue(TYPE);
        // For a LEFT or RIGHT half this is the side its partner is on; a SINGLE chest stores null,
        // which later freezes its shape entirely.
        Direction neighbourDirection = type == ChestType.SINGLE ? null : getConnectedDirection(state);
        // One key locks the whole physical double chest: both halves share the combination.
        lock.setCode(key.code(), neighbourDirection);
        if (neighbourDirection != null) {
            // Each half stores the direction towards the other: if this half's partner lies EAST,
            // the partner gets WEST. When the partner has no LockedChestBlockEntity, only this
            // half is keyed.
            LockedChestBlockEntity neighbourLock = lockAt(level, pos.relative(neighbourDirection));
            if (neighbourLock != null) {
                neighbourLock.setCode(key.code(), neighbourDirection.getOpposite());
            }
        }
        // A null player makes the sound play for everyone nearby, including the user.
        level.playSound(null, pos, SoundEvents.CHEST_CLOSE, SoundSource.BLOCKS, 1.0F, 1.0F);
        message(player, "keyed", Component.literal(key.name()));
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        ChestType type = ChestType.SINGLE;
        // By default the chest faces the player placing it.
        Direction facingDirection = context.getHorizontalDirection().getOpposite();
        FluidState replacedFluidState = context.getLevel().getFluidState(context.getClickedPos());
        boolean secondaryUse = context.isSecondaryUseActive();
        Direction clickedFace = context.getClickedFace();

        // Sneak-placing against the side of a chest joins that chest, provided it is unkeyed and
        // unpaired and faces across the clicked axis. Example: clicking the EAST face of a chest
        // facing NORTH gives an opposite face of WEST, and NORTH counter-clockwise is WEST, so the
        // new chest becomes RIGHT and faces NORTH.
        if (clickedFace.getAxis().isHorizontal() && secondaryUse) {
            Direction neighbourFacing = lockAwarePartnerFacing(
                    context.getLevel(), context.getClickedPos(), clickedFace.getOpposite());
            if (neighbourFacing != null && neighbourFacing.getAxis() != clickedFace.getAxis()) {
                facingDirection = neighbourFacing;
                type = facingDirection.getCounterClockWise() == clickedFace.getOpposite()
                        ? ChestType.RIGHT : ChestType.LEFT;
            }
        }

        // Without sneaking, a new single chest may join a neighbour with the same facing; a sneak
        // placement that found no partner stays SINGLE.
        if (type == ChestType.SINGLE && !secondaryUse) {
            type = lockAwareChestType(context.getLevel(), context.getClickedPos(), facingDirection);
        }

        return defaultBlockState()
                .setValue(FACING, facingDirection)
                .setValue(TYPE, type)
                .setValue(WATERLOGGED, replacedFluidState.is(Fluids.WATER));
    }

    /**
     * The clockwise side is checked first. Facing NORTH, clockwise is EAST: an unkeyed, unpaired,
     * north-facing chest to the east makes this LEFT; failing that, one to the WEST makes it
     * RIGHT.
     */
    private ChestType lockAwareChestType(Level level, BlockPos pos, Direction facingDirection) {
        if (facingDirection == lockAwarePartnerFacing(level, pos, facingDirection.getClockWise())) {
            return ChestType.LEFT;
        }
        return facingDirection == lockAwarePartnerFacing(level, pos, facingDirection.getCounterClockWise())
                ? ChestType.RIGHT : ChestType.SINGLE;
    }

    /** Facing of an unpaired, unkeyed neighbouring chest this one may merge with, or null. */
    private @Nullable Direction lockAwarePartnerFacing(Level level, BlockPos pos, Direction neighbourDirection) {
        BlockPos neighbourPos = pos.relative(neighbourDirection);
        BlockState neighbourState = level.getBlockState(neighbourPos);
        // Chests that are already paired are skipped, and a neighbour without a lock entity counts
        // as unkeyed.
        if (chestCanConnectTo(neighbourState) && neighbourState.getValue(TYPE) == ChestType.SINGLE) {
            LockedChestBlockEntity neighbourLock = lockAt(level, neighbourPos);
            if (neighbourLock != null && neighbourLock.isKeyed()) {
                return null; // a keyed chest never merges
            }
            return neighbourState.getValue(FACING);
        }
        return null;
    }

    private void refuse(Level level, BlockPos pos, Player player, String messageKey) {
        // Chests reuse the locked-door sound for every refusal.
        level.playSound(null, pos, ModSounds.LOCKED_DOOR_LOCKED.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        message(player, messageKey);
    }

    /**
     * Only a ServerPlayer receives the overlay; args fill the translation's placeholders, such as
     * the key name for "keyed".
     */
    private static void message(Player player, String key, Object... args) {
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.sendOverlayMessage(Component.translatable(MESSAGE_PREFIX + key, args));
        }
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks,
                                     BlockPos pos, Direction directionToNeighbour, BlockPos neighbourPos,
                                     BlockState neighbourState, RandomSource random) {
        // A keyed chest keeps its shape: only the neighbour it was keyed together with may
        // update it; every other neighbour change leaves the state as it is.
        if (level.getBlockEntity(pos) instanceof LockedChestBlockEntity lock && lock.isKeyed()) {
            Direction lockedNeighbourDirection = lock.getLockedNeighbourDirection();
            // A null stored direction (keyed while single) blocks every update, so a keyed single
            // chest never becomes LEFT or RIGHT.
            if (lockedNeighbourDirection == null || lockedNeighbourDirection != directionToNeighbour) {
                if (state.getValue(WATERLOGGED)) {
                    // The water tick is scheduled here because the early return skips the
                    // inherited update, which would otherwise keep waterlogged water flowing.
                    ticks.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
                }
                return state;
            }
        }
        // An unkeyed chest, or a change on the stored partner side (for example, the partner being
        // broken), gets the inherited shape update, which may change TYPE.
        return super.updateShape(state, level, ticks, pos, directionToNeighbour, neighbourPos, neighbourState, random);
    }
}
