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
    TestHost h = new TestHost(false);
    ServerPlayer p = h.player;
    Level l = h.server.level;
    boolean trapped;

    static BlockPos at(int x) {
        return new BlockPos(x, 64, 0);
    }

    void put(int x, Direction face) {
        p.setItemInHand(MAIN_HAND, new ItemStack((trapped ? ModItems.LOCK_TRAPPED_CHEST : ModItems.LOCK_CHEST).get()));
        p.useItemOn(MAIN_HAND, new BlockHitResult(at(x), face));
    }

    void lock(int x, int code) {
        p.setShiftKeyDown(true);
        use(p, at(x), key(code, "Shed"));
        p.setShiftKeyDown(false);
    }

    Object t(int x) {
        return l.getBlockState(at(x)).getValue(TYPE);
    }

    LockedChestBlockEntity e(int x) {
        return (LockedChestBlockEntity) l.getBlockEntity(at(x));
    }

    void said(String text, Object sound) {
        assertEquals(text, p.overlayMessages.get(p.overlayMessages.size() - 1).getString());
        assertEquals(sound, l.sounds.get(l.sounds.size() - 1));
    }

    @Test
    void keyedDoubleChestOpensWithItsKey() {
        put(0, UP);
        put(1, UP);
        assertEquals(List.of(RIGHT, LEFT), List.of(t(0), t(1)));
        lock(0, 42);
        said("The chest is now locked to key \"Shed\".", SoundEvents.CHEST_CLOSE);
        assertEquals(List.of(42, EAST, 42, WEST), List.of(e(0).getCode(), e(0).getLockedNeighbourDirection(),
            e(1).getCode(), e(1).getLockedNeighbourDirection()));
        use(p, at(1), key(42, ""));
        assertSame(e(1), ((ChestMenu) p.containerMenu).getContainer());
    }

    @Test
    void keyedChestRefusesOtherKeysAndHands() {
        put(0, UP);
        use(p, at(0), ItemStack.EMPTY);
        assertInstanceOf(ChestMenu.class, p.containerMenu);
        p.closeContainer();
        lock(0, 42);
        lock(0, 7);
        assertEquals("This chest already has a key.", p.overlayMessages.get(1).getString());
        use(p, at(0), key(7, ""));
        said("This key does not fit this chest.", ModSounds.LOCKED_DOOR_LOCKED.get());
        use(p, at(0), ItemStack.EMPTY);
        said("This chest is locked.", ModSounds.LOCKED_DOOR_LOCKED.get());
        assertNull(p.containerMenu);
    }

    @Test
    void placementPairsOnlyWithUnkeyedChests() {
        put(0, UP);
        lock(0, 1);
        put(1, UP);
        p.setShiftKeyDown(true);
        put(2, UP);
        assertEquals(List.of(SINGLE, SINGLE, SINGLE), List.of(t(0), t(1), t(2)));
        p.facing = EAST;
        put(2, EAST);
        put(1, SOUTH);
        assertEquals(List.of(RIGHT, LEFT, SOUTH, SINGLE), List.of(t(2), t(3), l.getBlockState(at(3)).getValue(FACING),
            l.getBlockState(at(1).relative(SOUTH)).getValue(TYPE)));
    }

    @Test
    void keyedChestChangesOnlyWithItsPartner() {
        put(0, UP);
        put(1, UP);
        lock(0, 1);
        var chest = ModBlocks.LOCK_CHEST.get().defaultBlockState();
        l.setBlockAndUpdate(at(5), chest.setValue(WATERLOGGED, true));
        lock(5, 2);
        l.setBlockAndUpdate(at(4), chest.setValue(TYPE, LEFT));
        assertEquals(SINGLE, t(5));
        assertTrue(l.scheduledTicks.contains(at(5)));
        l.setBlockAndUpdate(at(1), Blocks.AIR.defaultBlockState());
        assertEquals(SINGLE, t(0));
    }

    @Test
    void trappedChestSignalsWhileOpen() {
        trapped = true;
        put(0, UP);
        assertInstanceOf(LockedTrappedChestBlockEntity.class, e(0));
        lock(0, 3);
        use(p, at(0), key(4, ""));
        assertNull(p.containerMenu);
        use(p, at(0), key(3, ""));
        assertEquals(1, l.getSignal(at(0), NORTH));
        var s = l.getBlockState(at(0));
        assertEquals(List.of(1, 0), List.of(s.getDirectSignal(l, at(0), UP), s.getDirectSignal(l, at(0), DOWN)));
        assertTrue(l.hasNeighborSignal(at(0).above()));
        p.closeContainer();
        assertFalse(l.hasNeighborSignal(at(0).above()));
        for (int i = 0; i < 16; i++) use(h.server.addPlayer("P" + i, 0), at(0), key(3, ""));
        assertEquals(15, l.getSignal(at(0), UP));
    }
}
