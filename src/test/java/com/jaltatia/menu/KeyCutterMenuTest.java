/*
 * Drives the key cutter menu on a fresh TestHost's server player: each test places the cutter
 * block at the origin, uses it with an empty hand and works on the menu that opens. The tests act
 * through button clicks, direct slot writes, slot clicks and name packets sent to the server. Slot
 * 0 holds a template key, slot 1 holds blanks and slot 2 the preview of the cut key. From index 3
 * on, the slots are the player's inventory, with menu slot 3 at inventory 9 and menu slot 30 at
 * inventory 0.
 */
package com.jaltatia.menu;

import static com.jaltatia.TestHost.key;
import static com.jaltatia.registry.ModItems.*;
import static net.minecraft.world.inventory.ClickType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jaltatia.TestHost;
import com.jaltatia.component.KeyData;
import com.jaltatia.network.*;
import com.jaltatia.registry.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.*;

class KeyCutterMenuTest {
    BlockPos pos = new BlockPos(0, 0, 0);
    ServerPlayer player;
    KeyCutterMenu menu;

    @BeforeEach
    void open() {
        player = new TestHost(true).player;
        player.level().setBlockAndUpdate(pos, ModBlocks.KEY_CUTTER.get().defaultBlockState());
        TestHost.use(player, pos, ItemStack.EMPTY);
        menu = (KeyCutterMenu) player.containerMenu;
    }

    ItemStack blanks(int count) {
        return new ItemStack(KEY_BLANK.get(), count);
    }

    KeyData data(ItemStack stack) {
        return stack.get(ModDataComponents.KEY_DATA.get());
    }

    ItemStack slot(int index) {
        return menu.getSlot(index).getItem();
    }

    boolean click(int buttonId) {
        return menu.clickMenuButton(player, buttonId);
    }

    /**
     * Slot.set writes straight into the slot and skips the click rules, so tests can stage inputs
     * directly.
     */
    void put(int index, ItemStack stack) {
        menu.getSlot(index).set(stack);
    }

    /**
     * The name goes out as a client packet, and the asserts read its effect right after, so it is
     * handled before send returns.
     */
    void send(String name) {
        ModNetwork.sendToServer(new SetKeyNamePacket(name));
    }

    @Test
    void cutsAKey() {
        click(1);
        click(7);
        put(1, blanks(2));
        // Taking the preview cuts one key, which uses one of the two blanks and gets the default
        // name New key because no name was set.
        menu.clicked(2, 0, PICKUP, player);
        assertEquals(new KeyData(109, "New key"), data(menu.getCarried()));
        assertEquals(1, slot(1).getCount());
        // The menu held in remote reports the same code.
        assertEquals(109, ((KeyCutterMenu) menu.remote).getCode());
    }

    @Test
    void nameCrossesTheChannel() {
        put(1, blanks(1));
        send("Shed");
        assertEquals(new KeyData(0, "Shed"), data(slot(2)));
        var name = "x".repeat(32);
        send(name);
        // 32 characters is the longest name that is accepted; one more throws and leaves the name
        // as it was.
        assertThrows(Exception.class, () -> send(name + "x"));
        assertEquals(name, menu.getKeyName());
        player.level().setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        // Once the cutter block is gone the menu is no longer valid, and later name packets are
        // ignored.
        assertFalse(menu.stillValid(player));
        send("Gate");
        assertEquals(name, menu.getKeyName());
        player.closeContainer();
        // After closing, a name packet must simply not throw.
        send("Gate");
    }

    @Test
    void dialWrapsAndLocksToATemplate() {
        // Buttons 0 to 7 are accepted, and 8 and -1 are refused. The expected codes match 0 to 3
        // adding one to, and 4 to 7 taking one from, the thousands, hundreds, tens and units
        // digit, with wrap. These six clicks go 9000, 0, 100, 200, 290, 291, and the next 3 makes
        // 292; in the same way, 1 then 7 made 100 and then 109 when cutting.
        for (int buttonId : new int[] {4, 0, 1, 1, 6, 3}) assertTrue(click(buttonId));
        assertFalse(click(8) || click(-1));
        put(0, new ItemStack(KEY.get()));
        assertTrue(click(3));
        assertEquals(292, menu.getCode());
        // A template key with data sets the menu's code and name and locks the dial, so button 0
        // is refused; the key without data did not lock it.
        put(0, key(427, "Shed"));
        assertEquals("Shed", menu.getKeyName());
        assertFalse(click(0));
        assertEquals(427, menu.getCode());
    }

    @Test
    void previewNeedsABlank() {
        put(0, key(427, "Gate"));
        // A template alone gives no preview; a blank is needed.
        assertTrue(slot(2).isEmpty());
        put(1, blanks(2));
        assertEquals(new KeyData(427, "Gate"), data(slot(2)));
        menu.setKeyName("  ");
        menu.clicked(2, 0, PICKUP, player);
        // PICKUP_ALL from an inventory slot does not pull a second key out of the output, so the
        // carried count stays 1. The name of only spaces fell back to New key, while the code
        // still comes from the template.
        menu.clicked(3, 0, PICKUP_ALL, player);
        assertEquals(1, menu.getCarried().getCount());
        assertEquals(new KeyData(427, "New key"), data(slot(2)));
        menu.setCarried(ItemStack.EMPTY);
        menu.clicked(2, 0, PICKUP, player);
        // The second cut uses the last blank, which also clears the preview; the template stays in
        // its slot.
        assertTrue(slot(1).isEmpty() && slot(2).isEmpty());
        assertFalse(slot(0).isEmpty());
    }

    @Test
    void shiftClickRoutes() {
        var inventory = player.getInventory();
        inventory.setItem(9, key(427, "Shed"));
        inventory.setItem(10, blanks(2));
        inventory.setItem(11, new ItemStack(LOCK.get()));
        // Quick-moving menu slots 3 to 5 (inventory 9 to 11) sends the key to the template slot
        // and the blanks to the blank slot. The lock fits neither slot and goes to the hotbar at
        // inventory 0.
        for (int index = 3; index < 6; index++) menu.clicked(index, 0, QUICK_MOVE, player);
        assertEquals(427, data(slot(0)).code());
        assertEquals(2, slot(1).getCount());
        assertTrue(inventory.getItem(0).is(LOCK.get()));
        // Menu slot 30 is inventory 0, and the lock moves back into the main inventory.
        menu.clicked(30, 0, QUICK_MOVE, player);
        assertTrue(inventory.getItem(9).is(LOCK.get()));
        // Shift-clicking the output cuts a key for each blank, two here, and stacks them in
        // inventory 8.
        menu.clicked(2, 0, QUICK_MOVE, player);
        assertEquals(2, inventory.getItem(8).getCount());
        assertTrue(slot(1).isEmpty());
        for (int i = 0; i < 36; i++) inventory.setItem(i, new ItemStack(LOCK.get(), 64));
        put(1, blanks(1));
        // With every inventory slot full nothing is cut, so the blank and the preview both stay.
        menu.clicked(2, 0, QUICK_MOVE, player);
        assertFalse(slot(1).isEmpty() || slot(2).isEmpty());
    }

    @Test
    void closingGivesBackInputs() {
        put(0, new ItemStack(KEY.get()));
        put(1, blanks(3));
        // Closing returns the template and the blanks to the first free slots, and the preview key
        // is not handed out.
        player.closeContainer();
        var inventory = player.getInventory();
        assertNull(data(inventory.getItem(0)));
        assertEquals(3, inventory.getItem(1).getCount());
        assertTrue(inventory.getItem(2).isEmpty());
    }
}
