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
    TestHost h = new TestHost(false);
    BlockPos o = new BlockPos(0, 64, 0);

    static <T extends BlockEntity> T move(BlockEntity a, T b) {
        var m = new java.util.HashMap<String, Object>();
        if (a != null) a.saveCustomOnly(new ValueOutput(m));
        b.loadWithComponents(new ValueInput(m));
        return b;
    }

    LockedDoorBlockEntity door() {
        h.player.level().setBlockAndUpdate(o, LOCK_IRON_DOOR.get().defaultBlockState());
        var d = (LockedDoorBlockEntity) h.player.level().getBlockEntity(o);
        d.setCode(42);
        return d;
    }

    @Test
    void locksReload() {
        var d = door();
        assertEquals(42, move(d, new LockedDoorBlockEntity(o, d.getBlockState())).getCode());
        var c = new LockedChestBlockEntity(o, LOCK_CHEST.get().defaultBlockState());
        c.setCode(7, Direction.EAST);
        var n = move(c, new LockedChestBlockEntity(o, c.getBlockState()));
        assertTrue(n.acceptsCode(7));
        assertEquals(Direction.EAST, n.getLockedNeighbourDirection());
        c.setCode(7, null);
        assertNull(move(c, n).getLockedNeighbourDirection());
    }

    @Test
    void noCodeUnkeyed() {
        assertFalse(move(null, door()).isKeyed());
        TestHost.use(h.player, o, ItemStack.EMPTY);
        assertTrue(h.player.level().getBlockState(o).getValue(DoorBlock.OPEN));
    }
}
