/*
 * Uses locked and plain doors through a player and checks both door halves, the code held by the
 * lower half's entity, the overlay messages and the level's sound list. Keying is a sneak-use with
 * a key; once a door is keyed, opening it needs the matching key, and a client-side use only
 * answers success.
 */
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
    ServerPlayer player = new TestHost(false).player;
    Level level = player.level();
    /**
     * Both halves are used in the tests, but the lock state sits only in the lower half, as
     * keyedDoorKeepsItsCodeAndRefusesHands checks.
     */
    BlockPos lower = new BlockPos(0, 64, 0), upper = lower.above();

    static void put(Player player, BlockPos at, RegistryObject<Item> item) {
        use(player, at, new ItemStack(item.get()));
    }

    static boolean open(Level level, BlockPos at) {
        return level.getBlockState(at).getValue(DoorBlock.OPEN);
    }

    LockedDoorBlockEntity lock(Level level) {
        return (LockedDoorBlockEntity) level.getBlockEntity(lower);
    }

    List<String> said() {
        return player.overlayMessages.stream().map(Component::getString).toList();
    }

    @Test
    void keyedDoorOpensOnlyForItsKey() {
        put(player, lower, LOCK_IRON_DOOR);
        player.setShiftKeyDown(true);
        // Keying through the upper half stores the code in the lower half's entity, which lock
        // reads.
        use(player, upper, key(42, "Shed"));
        assertEquals(42, lock(level).getCode());
        player.setShiftKeyDown(false);
        use(player, lower, key(42, "Shed"));
        assertTrue(open(level, lower) && open(level, upper));
        // A wrong key leaves the open door open; only the matching key closes both halves again.
        use(player, upper, key(7, "Barn"));
        assertTrue(open(level, lower) && open(level, upper));
        use(player, upper, key(42, "Shed"));
        assertFalse(open(level, lower) || open(level, upper));
        assertEquals(List.of("The door is now locked to key \"Shed\".", "This key does not fit this door."), said());
        // Keying plays the iron door's close sound, then come the open, refusal and close sounds;
        // opening and closing with the right key print no message.
        assertEquals(List.of(IRON_DOOR_CLOSE, IRON_DOOR_OPEN, ModSounds.LOCKED_DOOR_LOCKED.get(), IRON_DOOR_CLOSE), level.sounds);
    }

    @Test
    void keyedDoorKeepsItsCodeAndRefusesHands() {
        put(player, lower, LOCK_IRON_DOOR);
        assertNull(level.getBlockEntity(upper));
        player.setShiftKeyDown(true);
        use(player, lower, key(42, "Shed"));
        // A second key on a keyed door is refused with a message but no sound, and the code stays
        // 42.
        use(player, upper, key(9, "Barn"));
        assertEquals(42, lock(level).getCode());
        player.setShiftKeyDown(false);
        // A key with no key data is refused like an empty hand, and both get the locked message.
        use(player, upper, new ItemStack(KEY.get()));
        use(player, lower, EMPTY);
        assertFalse(open(level, lower));
        var locked = "This door is locked.";
        assertEquals(List.of("The door is now locked to key \"Shed\".", "This door already has a key.", locked, locked), said());
        var refused = ModSounds.LOCKED_DOOR_LOCKED.get();
        assertEquals(List.of(IRON_DOOR_CLOSE, refused, refused), level.sounds);
    }

    @Test
    void unkeyedDoorsOpenByHandAndOnlyPlainDoorsFollowRedstone() {
        var doors = List.of(LOCK_IRON_DOOR, LOCK_DIAMOND_IRON_DOOR, LOCK_NETHERITE_IRON_DOOR, LOCK_OBSIDIAN_DOOR,
            DIAMOND_IRON_DOOR, NETHERITE_IRON_DOOR, OBSIDIAN_DOOR);
        // The first four are lockable doors with an entity and open by hand while unkeyed; the
        // last three have none and stay shut. Positions step 4 blocks along x so each door and its
        // chest sit apart from the others.
        for (int i = 0; i < 7; i++) {
            var at = new BlockPos(4 * i, 64, 0);
            boolean locked = i < 4;
            put(player, at, doors.get(i));
            assertEquals(locked, level.getBlockEntity(at) instanceof LockedDoorBlockEntity);
            use(player, at.above(), EMPTY);
            assertEquals(locked, open(level, at));
            // Whatever the first use did, the use on the lower half leaves the door closed.
            use(player, at, EMPTY);
            assertFalse(open(level, at));
            // a trapped chest a player has open powers the door
            var chest = new BlockPos(4 * i + 1, 64, 0);
            put(player, chest, LOCK_TRAPPED_CHEST);
            use(player, chest, EMPTY);
            // An opened trapped chest next to the door powers it: only the plain doors open, and
            // the lockable ones ignore the signal.
            assertEquals(!locked, open(level, at) && open(level, at.above()));
        }
    }

    @Test
    void clientUseOnlyAnswersSuccess() {
        var client = Minecraft.getInstance().connect(player);
        var clientLevel = client.level();
        put(client, lower, LOCK_IRON_DOOR);
        client.setShiftKeyDown(true);
        assertEquals(SUCCESS, use(client, lower, key(42, "Shed")));
        client.setShiftKeyDown(false);
        assertEquals(SUCCESS, use(client, upper, key(42, "Shed")));
        assertEquals(SUCCESS, use(client, lower, EMPTY));
        // The client's copy of the door stays closed and unkeyed, and no sound or overlay message
        // was made.
        assertFalse(open(clientLevel, lower) || open(clientLevel, upper) || lock(clientLevel).isKeyed());
        assertTrue(clientLevel.sounds.isEmpty() && player.overlayMessages.isEmpty());
    }
}
