package com.jaltatia.block;

import static com.jaltatia.TestHost.*;
import static com.jaltatia.registry.ModItems.*;
import static net.minecraft.sounds.SoundEvents.*;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static net.minecraft.world.item.ItemStack.EMPTY;
import static org.junit.jupiter.api.Assertions.*;

import com.jaltatia.TestHost;
import com.jaltatia.block.entity.LockedDoorBlockEntity;
import com.jaltatia.registry.ModSounds;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LockedDoorBlockTest {
    ServerPlayer p = new TestHost(false).player;
    Level l = p.level();
    BlockPos d = new BlockPos(0, 64, 0), u = d.above();

    static void put(Player pl, BlockPos at, RegistryObject<Item> item) {
        use(pl, at, new ItemStack(item.get()));
    }

    static boolean open(Level l, BlockPos at) {
        return l.getBlockState(at).getValue(DoorBlock.OPEN);
    }

    LockedDoorBlockEntity lock(Level l) {
        return (LockedDoorBlockEntity) l.getBlockEntity(d);
    }

    List<String> said() {
        return p.overlayMessages.stream().map(Component::getString).toList();
    }

    @Test
    void keyedDoorOpensOnlyForItsKey() {
        put(p, d, LOCK_IRON_DOOR);
        p.setShiftKeyDown(true);
        use(p, u, key(42, "Shed"));
        assertEquals(42, lock(l).getCode());
        p.setShiftKeyDown(false);
        use(p, d, key(42, "Shed"));
        assertTrue(open(l, d) && open(l, u));
        use(p, u, key(7, "Barn"));
        assertTrue(open(l, d) && open(l, u));
        use(p, u, key(42, "Shed"));
        assertFalse(open(l, d) || open(l, u));
        assertEquals(List.of("The door is now locked to key \"Shed\".", "This key does not fit this door."), said());
        assertEquals(List.of(IRON_DOOR_CLOSE, IRON_DOOR_OPEN, ModSounds.LOCKED_DOOR_LOCKED.get(), IRON_DOOR_CLOSE), l.sounds);
    }

    @Test
    void keyedDoorKeepsItsCodeAndRefusesHands() {
        put(p, d, LOCK_IRON_DOOR);
        assertNull(l.getBlockEntity(u));
        p.setShiftKeyDown(true);
        use(p, d, key(42, "Shed"));
        use(p, u, key(9, "Barn"));
        assertEquals(42, lock(l).getCode());
        p.setShiftKeyDown(false);
        use(p, u, new ItemStack(KEY.get()));
        use(p, d, EMPTY);
        assertFalse(open(l, d));
        var locked = "This door is locked.";
        assertEquals(List.of("The door is now locked to key \"Shed\".", "This door already has a key.", locked, locked), said());
        var no = ModSounds.LOCKED_DOOR_LOCKED.get();
        assertEquals(List.of(IRON_DOOR_CLOSE, no, no), l.sounds);
    }

    @Test
    void unkeyedDoorsOpenByHandAndOnlyPlainDoorsFollowRedstone() {
        var doors = List.of(LOCK_IRON_DOOR, LOCK_DIAMOND_IRON_DOOR, LOCK_NETHERITE_IRON_DOOR, LOCK_OBSIDIAN_DOOR,
            DIAMOND_IRON_DOOR, NETHERITE_IRON_DOOR, OBSIDIAN_DOOR);
        for (int i = 0; i < 7; i++) {
            var at = new BlockPos(4 * i, 64, 0);
            boolean locked = i < 4;
            put(p, at, doors.get(i));
            assertEquals(locked, l.getBlockEntity(at) instanceof LockedDoorBlockEntity);
            use(p, at.above(), EMPTY);
            assertEquals(locked, open(l, at));
            use(p, at, EMPTY);
            assertFalse(open(l, at));
            // a trapped chest a player has open powers the door
            var c = new BlockPos(4 * i + 1, 64, 0);
            put(p, c, LOCK_TRAPPED_CHEST);
            use(p, c, EMPTY);
            assertEquals(!locked, open(l, at) && open(l, at.above()));
        }
    }

    @Test
    void clientUseOnlyAnswersSuccess() {
        var c = Minecraft.getInstance().connect(p);
        var cl = c.level();
        put(c, d, LOCK_IRON_DOOR);
        c.setShiftKeyDown(true);
        assertEquals(SUCCESS, use(c, d, key(42, "Shed")));
        c.setShiftKeyDown(false);
        assertEquals(SUCCESS, use(c, u, key(42, "Shed")));
        assertEquals(SUCCESS, use(c, d, EMPTY));
        assertFalse(open(cl, d) || open(cl, u) || lock(cl).isKeyed());
        assertTrue(cl.sounds.isEmpty() && p.overlayMessages.isEmpty());
    }
}
