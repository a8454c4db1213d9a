/*
 * A door whose lock lives in a single LockedDoorBlockEntity on its lower half; both halves reach
 * it through lockAt. On the server, a key item sets the code (sneaking) or must match it before
 * the door toggles, while an empty hand opens only an unkeyed door. Opening and closing happen
 * only through these use handlers, since neighbour changes are ignored.
 */
package com.jaltatia.block;

import com.jaltatia.block.entity.LockedDoorBlockEntity;
import com.jaltatia.component.KeyData;
import com.jaltatia.registry.ModDataComponents;
import com.jaltatia.registry.ModSounds;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

public class LockedDoorBlock extends DoorBlock implements EntityBlock {

    /**
     * Serialises the block set type and the properties, the two constructor arguments.
     */
    public static final MapCodec<LockedDoorBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BlockSetType.CODEC.fieldOf("block_set_type").forGetter(DoorBlock::type),
            propertiesCodec()
    ).apply(instance, LockedDoorBlock::new));

    /**
     * Door messages use their own prefix, e.g. "message.keys_and_locks.door.wrong_key".
     */
    private static final String MESSAGE_PREFIX = "message.keys_and_locks.door.";

    public LockedDoorBlock(BlockSetType type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }

    @Override
    public MapCodec<? extends DoorBlock> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos worldPosition, BlockState blockState) {
        // Only the lower half gets an entity, so each door has exactly one code.
        return blockState.getValue(HALF) == DoubleBlockHalf.LOWER
                ? new LockedDoorBlockEntity(worldPosition, blockState) : null;
    }

    private static @Nullable LockedDoorBlockEntity lockAt(Level level, BlockPos pos, BlockState state) {
        // A click on the upper half is redirected one block down to the lower half's entity.
        BlockPos lowerPos = state.getValue(HALF) == DoubleBlockHalf.LOWER ? pos : pos.below();
        return level.getBlockEntity(lowerPos) instanceof LockedDoorBlockEntity lock ? lock : null;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack itemStack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hitResult) {
        KeyData key = itemStack.get(ModDataComponents.KEY_DATA.get());
        if (key == null) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        // The client reports SUCCESS without checking the lock; the server makes every decision.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        LockedDoorBlockEntity lock = lockAt(level, pos, state);
        // Can happen when the lower half's entity is absent or of another type.
        if (lock == null) {
            // No lock entity: fall through to the empty-handed use.
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }

        // Sneaking with a key sets the code; it never toggles the door.
        if (player.isSecondaryUseActive()) {
            return keyLock(lock, key, level, pos, player);
        }

        // Any key works on an unkeyed door; a keyed door needs acceptsCode to pass.
        if (lock.isKeyed() && !lock.acceptsCode(key.code())) {
            refuse(level, pos, player, "wrong_key");
            return InteractionResult.SUCCESS;
        }
        // A matching key (or an unkeyed door) toggles the door.
        toggle(level, state, pos, player);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hitResult) {
        // Empty hands and non-key items (passed on by TRY_WITH_EMPTY_HAND) can open only an
        // unkeyed door.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        LockedDoorBlockEntity lock = lockAt(level, pos, state);
        if (lock != null && lock.isKeyed()) {
            refuse(level, pos, player, "locked");
            return InteractionResult.SUCCESS;
        }
        toggle(level, state, pos, player);
        return InteractionResult.SUCCESS;
    }

    private InteractionResult keyLock(LockedDoorBlockEntity lock, KeyData key, Level level, BlockPos pos,
                                      Player player) {
        // The code is fixed once set; re-keying is refused even with the same key.
        if (lock.isKeyed()) {
            message(player, "already_keyed");
            return InteractionResult.SUCCESS;
        }
        // The code goes to the lower-half entity, while the sound plays at the clicked half.
        lock.setCode(key.code());
        level.playSound(null, pos, SoundEvents.IRON_DOOR_CLOSE, SoundSource.BLOCKS, 1.0F, 1.0F);
        message(player, "keyed", Component.literal(key.name()));
        return InteractionResult.SUCCESS;
    }

    private void toggle(Level level, BlockState state, BlockPos pos, Player player) {
        // Flips the OPEN state of the door, whatever it is now; passing a null entity to setOpen
        // means no entity is credited with the change.
        setOpen(null, level, state, pos, !isOpen(state));
    }

    private void refuse(Level level, BlockPos pos, Player player, String messageKey) {
        // The same refusal sound is used for "locked" and "wrong_key".
        level.playSound(null, pos, ModSounds.LOCKED_DOOR_LOCKED.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        message(player, messageKey);
    }

    private static void message(Player player, String key, Object... args) {
        // Players that are not a ServerPlayer get no overlay message.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.sendOverlayMessage(Component.translatable(MESSAGE_PREFIX + key, args));
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block,
                                   @Nullable Orientation orientation, boolean movedByPiston) {
        // Deliberately not the vanilla behaviour: redstone never opens or closes these doors.
    }

}
