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
    ServerPlayer p;
    KeyCutterMenu m;

    @BeforeEach
    void open() {
        p = new TestHost(true).player;
        p.level().setBlockAndUpdate(pos, ModBlocks.KEY_CUTTER.get().defaultBlockState());
        TestHost.use(p, pos, ItemStack.EMPTY);
        m = (KeyCutterMenu) p.containerMenu;
    }

    ItemStack blanks(int n) {
        return new ItemStack(KEY_BLANK.get(), n);
    }

    KeyData data(ItemStack s) {
        return s.get(ModDataComponents.KEY_DATA.get());
    }

    ItemStack at(int i) {
        return m.getSlot(i).getItem();
    }

    boolean click(int b) {
        return m.clickMenuButton(p, b);
    }

    void put(int i, ItemStack s) {
        m.getSlot(i).set(s);
    }

    void send(String n) {
        ModNetwork.sendToServer(new SetKeyNamePacket(n));
    }

    @Test
    void cutsAKey() {
        click(1);
        click(7);
        put(1, blanks(2));
        m.clicked(2, 0, PICKUP, p);
        assertEquals(new KeyData(109, "New key"), data(m.getCarried()));
        assertEquals(1, at(1).getCount());
        assertEquals(109, ((KeyCutterMenu) m.remote).getCode());
    }

    @Test
    void nameCrossesTheChannel() {
        put(1, blanks(1));
        send("Shed");
        assertEquals(new KeyData(0, "Shed"), data(at(2)));
        var n = "x".repeat(32);
        send(n);
        assertThrows(Exception.class, () -> send(n + "x"));
        assertEquals(n, m.getKeyName());
        p.level().setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        assertFalse(m.stillValid(p));
        send("Gate");
        assertEquals(n, m.getKeyName());
        p.closeContainer();
        send("Gate");
    }

    @Test
    void dialWrapsAndLocksToATemplate() {
        for (int b : new int[] {4, 0, 1, 1, 6, 3}) assertTrue(click(b));
        assertFalse(click(8) || click(-1));
        put(0, new ItemStack(KEY.get()));
        assertTrue(click(3));
        assertEquals(292, m.getCode());
        put(0, key(427, "Shed"));
        assertEquals("Shed", m.getKeyName());
        assertFalse(click(0));
        assertEquals(427, m.getCode());
    }

    @Test
    void previewNeedsABlank() {
        put(0, key(427, "Gate"));
        assertTrue(at(2).isEmpty());
        put(1, blanks(2));
        assertEquals(new KeyData(427, "Gate"), data(at(2)));
        m.setKeyName("  ");
        m.clicked(2, 0, PICKUP, p);
        m.clicked(3, 0, PICKUP_ALL, p);
        assertEquals(1, m.getCarried().getCount());
        assertEquals(new KeyData(427, "New key"), data(at(2)));
        m.setCarried(ItemStack.EMPTY);
        m.clicked(2, 0, PICKUP, p);
        assertTrue(at(1).isEmpty() && at(2).isEmpty());
        assertFalse(at(0).isEmpty());
    }

    @Test
    void shiftClickRoutes() {
        var inv = p.getInventory();
        inv.setItem(9, key(427, "Shed"));
        inv.setItem(10, blanks(2));
        inv.setItem(11, new ItemStack(LOCK.get()));
        for (int s = 3; s < 6; s++) m.clicked(s, 0, QUICK_MOVE, p);
        assertEquals(427, data(at(0)).code());
        assertEquals(2, at(1).getCount());
        assertTrue(inv.getItem(0).is(LOCK.get()));
        m.clicked(30, 0, QUICK_MOVE, p);
        assertTrue(inv.getItem(9).is(LOCK.get()));
        m.clicked(2, 0, QUICK_MOVE, p);
        assertEquals(2, inv.getItem(8).getCount());
        assertTrue(at(1).isEmpty());
        for (int i = 0; i < 36; i++) inv.setItem(i, new ItemStack(LOCK.get(), 64));
        put(1, blanks(1));
        m.clicked(2, 0, QUICK_MOVE, p);
        assertFalse(at(1).isEmpty() || at(2).isEmpty());
    }

    @Test
    void closingGivesBackInputs() {
        put(0, new ItemStack(KEY.get()));
        put(1, blanks(3));
        p.closeContainer();
        var inv = p.getInventory();
        assertNull(data(inv.getItem(0)));
        assertEquals(3, inv.getItem(1).getCount());
        assertTrue(inv.getItem(2).isEmpty());
    }
}
