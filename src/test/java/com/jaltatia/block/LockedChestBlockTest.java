/*
 * Drives placed locked chests through a player: placement and pairing, keying with a sneak-use,
 * opening by key, refusals with their messages and sounds, neighbour updates and the trapped
 * chest's redstone output. Each test gets a fresh host whose level records sounds and scheduled
 * ticks for the asserts to read back.
 */
package com.jaltatia.block;

import static com.jaltatia.TestHost.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.level.block.ChestBlock.*;
import static net.minecraft.world.level.block.state.properties.ChestType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jaltatia.TestHost;
import com.jaltatia.block.entity.*;
import com.jaltatia.registry.*;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class LockedChestBlockTest {
    TestHost host = new TestHost(false);
    ServerPlayer player = host.player;
    Level level = host.server.level;
    /**
     * When true, put places trapped chests instead of plain ones.
     */
    boolean trapped;

    static BlockPos at(int x) {
        return new BlockPos(x, 64, 0);
    }

    /**
     * Places a chest from the player's hand at at(x); when that spot is taken, the chest goes to
     * the side named by face, so put(2, EAST) lands at at(3) below.
     */
    void put(int x, Direction face) {
        player.setItemInHand(MAIN_HAND, new ItemStack((trapped ? ModItems.LOCK_TRAPPED_CHEST : ModItems.LOCK_CHEST).get()));
        player.useItemOn(MAIN_HAND, new BlockHitResult(at(x), face));
    }

    /**
     * A sneak-use with a key named Shed keys the chest; sneaking is released afterwards so later
     * uses open the chest rather than key it.
     */
    void lock(int x, int code) {
        player.setShiftKeyDown(true);
        use(player, at(x), key(code, "Shed"));
        player.setShiftKeyDown(false);
    }

    Object typeAt(int x) {
        return level.getBlockState(at(x)).getValue(TYPE);
    }

    LockedChestBlockEntity lockAt(int x) {
        return (LockedChestBlockEntity) level.getBlockEntity(at(x));
    }

    void said(String text, Object sound) {
        assertEquals(text, player.overlayMessages.get(player.overlayMessages.size() - 1).getString());
        assertEquals(sound, level.sounds.get(level.sounds.size() - 1));
    }

    @Test
    void keyedDoubleChestOpensWithItsKey() {
        put(0, UP);
        put(1, UP);
        assertEquals(List.of(RIGHT, LEFT), List.of(typeAt(0), typeAt(1)));
        lock(0, 42);
        said("The chest is now locked to key \"Shed\".", SoundEvents.CHEST_CLOSE);
        // Keying one half keys both halves with the same code, and each half records the direction
        // of its partner: east from 0, west from 1.
        assertEquals(List.of(42, EAST, 42, WEST), List.of(lockAt(0).getCode(), lockAt(0).getLockedNeighbourDirection(),
            lockAt(1).getCode(), lockAt(1).getLockedNeighbourDirection()));
        use(player, at(1), key(42, ""));
        // A fitting key used on the other half opens a menu over that half's entity; the key's
        // empty name does not stop it.
        assertSame(lockAt(1), ((ChestMenu) player.containerMenu).getContainer());
    }

    @Test
    void keyedChestRefusesOtherKeysAndHands() {
        put(0, UP);
        use(player, at(0), ItemStack.EMPTY);
        assertInstanceOf(ChestMenu.class, player.containerMenu);
        player.closeContainer();
        lock(0, 42);
        lock(0, 7);
        // Index 1 follows the lock message at index 0, and the second key, with code 7, does not
        // replace 42, as the next use shows.
        assertEquals("This chest already has a key.", player.overlayMessages.get(1).getString());
        use(player, at(0), key(7, ""));
        said("This key does not fit this chest.", ModSounds.LOCKED_DOOR_LOCKED.get());
        use(player, at(0), ItemStack.EMPTY);
        said("This chest is locked.", ModSounds.LOCKED_DOOR_LOCKED.get());
        assertNull(player.containerMenu);
    }

    @Test
    void placementPairsOnlyWithUnkeyedChests() {
        put(0, UP);
        lock(0, 1);
        put(1, UP);
        player.setShiftKeyDown(true);
        put(2, UP);
        // The chest at 1 doesn't pair with the keyed one at 0, and the sneaking placement at 2
        // doesn't pair with 1, so all three stay single.
        assertEquals(List.of(SINGLE, SINGLE, SINGLE), List.of(typeAt(0), typeAt(1), typeAt(2)));
        player.facing = EAST;
        // Sneak is still held: clicking the east face of chest 2 joins the new chest at 3 to it,
        // facing south, while the chest put on chest 1's south face stays single.
        put(2, EAST);
        put(1, SOUTH);
        assertEquals(List.of(RIGHT, LEFT, SOUTH, SINGLE), List.of(typeAt(2), typeAt(3), level.getBlockState(at(3)).getValue(FACING),
            level.getBlockState(at(1).relative(SOUTH)).getValue(TYPE)));
    }

    @Test
    void keyedChestChangesOnlyWithItsPartner() {
        put(0, UP);
        put(1, UP);
        lock(0, 1);
        var chest = ModBlocks.LOCK_CHEST.get().defaultBlockState();
        level.setBlockAndUpdate(at(5), chest.setValue(WATERLOGGED, true));
        lock(5, 2);
        level.setBlockAndUpdate(at(4), chest.setValue(TYPE, LEFT));
        // Chest 5 is waterlogged and keyed, so the left half placed at 4 leaves it single, yet the
        // update still schedules a tick at its position.
        assertEquals(SINGLE, typeAt(5));
        assertTrue(level.scheduledTicks.contains(at(5)));
        // Removing the partner of the keyed chest at 0 is the change it accepts, and it turns
        // single.
        level.setBlockAndUpdate(at(1), Blocks.AIR.defaultBlockState());
        assertEquals(SINGLE, typeAt(0));
    }

    @Test
    void trappedChestSignalsWhileOpen() {
        trapped = true;
        put(0, UP);
        assertInstanceOf(LockedTrappedChestBlockEntity.class, lockAt(0));
        lock(0, 3);
        use(player, at(0), key(4, ""));
        assertNull(player.containerMenu);
        use(player, at(0), key(3, ""));
        // With one viewer the weak signal is 1 to any side, the direct signal is 1 only when asked
        // upward, and the block above sees power until the viewer closes.
        assertEquals(1, level.getSignal(at(0), NORTH));
        var state = level.getBlockState(at(0));
        assertEquals(List.of(1, 0), List.of(state.getDirectSignal(level, at(0), UP), state.getDirectSignal(level, at(0), DOWN)));
        assertTrue(level.hasNeighborSignal(at(0).above()));
        player.closeContainer();
        assertFalse(level.hasNeighborSignal(at(0).above()));
        // Sixteen separate players opening it raise the count past 15, and the signal stays
        // clamped at 15.
        for (int i = 0; i < 16; i++) use(host.server.addPlayer("P" + i, 0), at(0), key(3, ""));
        assertEquals(15, level.getSignal(at(0), UP));
    }
}
