/*
 * Tests the givekey command by running it through the server's command manager, either from a
 * console source whose replies are collected in said or from a player's own source, and then
 * reading the key data in the host player's first inventory slot. The tests cover a named key, a
 * key dropped when the inventory is full, range and unknown-player errors, and a source that gets
 * no key.
 */
package com.jaltatia.command;

import static org.junit.jupiter.api.Assertions.*;

import com.jaltatia.TestHost;
import com.jaltatia.component.KeyData;
import com.jaltatia.registry.ModDataComponents;
import com.jaltatia.registry.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class KeyCommandsTest {
    private final TestHost host = new TestHost(false);
    private final List<String> said = new ArrayList<>();

    /**
     * The command's return value is not checked; a null result means slot 0 holds nothing with key
     * data, so no key was given there.
     */
    private KeyData run(CommandSourceStack source, String command) {
        host.server.getCommands().performCommand(source, command);
        return host.player.getInventory().getItem(0).get(ModDataComponents.KEY_DATA.get());
    }

    private KeyData console(String command) {
        return run(host.server.createCommandSourceStack(message -> said.add(message.getString())), command);
    }

    @Test
    void giveKeyGivesTheNamedKeyAndSaysSo() {
        assertEquals(new KeyData(42, "Shed Door"), console("givekey Alex 42 Shed Door"));
        assertEquals(List.of("Gave key \"Shed Door\" (code 42) to Alex"), said);
        // All 36 slots get 64 locks, so the next key has no room and must turn up in the player's
        // dropped list instead.
        for (int i = 0; i < 36; i++) host.player.getInventory().setItem(i, new ItemStack(ModItems.LOCK.get(), 64));
        console("givekey Alex 7 Gate");
        assertEquals(new KeyData(7, "Gate"), host.player.dropped.get(0).get(ModDataComponents.KEY_DATA.get()));
    }

    @Test
    void badArgumentsAndLowPermissionGiveNothing() {
        assertNull(console("givekey Alex 10000 x"));
        assertNull(console("givekey Nobody 1 x"));
        assertEquals(List.of("Integer must not be more than 9999, found 10000", "No player was found"), said);
        // Bob, added with 0, gets no key through his own source.
        assertNull(run(host.server.addPlayer("Bob", 0).createCommandSourceStack(), "givekey Alex 1 x"));
        // The host player's own source may run the command, and code 0 is within range; its reply
        // goes to that player's chat rather than to said.
        assertEquals(new KeyData(0, "x"), run(host.player.createCommandSourceStack(), "givekey Alex 0 x"));
        assertEquals("Gave key \"x\" (code 0) to Alex", host.player.chat.get(0).getString());
    }
}
