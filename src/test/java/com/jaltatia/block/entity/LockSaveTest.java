/*
 * Round-trips lock state through saving and loading: move writes one block entity's custom data
 * into a map and loads that map into another entity. Reloaded doors and chests keep their code and
 * partner direction, and missing data leaves a door unkeyed.
 */
package com.jaltatia.block.entity;

import static com.jaltatia.registry.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jaltatia.TestHost;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.storage.*;
import org.junit.jupiter.api.Test;

class LockSaveTest {
    TestHost host = new TestHost(false);
    BlockPos origin = new BlockPos(0, 64, 0);

    static <T extends BlockEntity> T move(BlockEntity from, T to) {
        var saved = new java.util.HashMap<String, Object>();
        // A null source leaves the map empty, which loads as data with no code.
        if (from != null) from.saveCustomOnly(new ValueOutput(saved));
        to.loadWithComponents(new ValueInput(saved));
        return to;
    }

    LockedDoorBlockEntity door() {
        host.player.level().setBlockAndUpdate(origin, LOCK_IRON_DOOR.get().defaultBlockState());
        var door = (LockedDoorBlockEntity) host.player.level().getBlockEntity(origin);
        door.setCode(42);
        return door;
    }

    @Test
    void locksReload() {
        var door = door();
        assertEquals(42, move(door, new LockedDoorBlockEntity(origin, door.getBlockState())).getCode());
        var chest = new LockedChestBlockEntity(origin, LOCK_CHEST.get().defaultBlockState());
        chest.setCode(7, Direction.EAST);
        var reloaded = move(chest, new LockedChestBlockEntity(origin, chest.getBlockState()));
        assertTrue(reloaded.acceptsCode(7));
        assertEquals(Direction.EAST, reloaded.getLockedNeighbourDirection());
        chest.setCode(7, null);
        // Loading into the same reloaded entity, which still holds EAST, shows that a saved null
        // direction clears the old value.
        assertNull(move(chest, reloaded).getLockedNeighbourDirection());
    }

    @Test
    void noCodeUnkeyed() {
        assertFalse(move(null, door()).isKeyed());
        // The door that has lost its code then opens by hand.
        TestHost.use(host.player, origin, ItemStack.EMPTY);
        assertTrue(host.player.level().getBlockState(origin).getValue(DoorBlock.OPEN));
    }
}
