package com.jaltatia.client.screen;

import static com.jaltatia.menu.KeyCutterLayout.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jaltatia.TestHost;
import com.jaltatia.component.KeyData;
import com.jaltatia.registry.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Text;
import net.minecraft.client.input.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.*;

class KeyCutterScreenTest {
    Minecraft mc = Minecraft.getInstance();
    List<?> sounds = mc.getSoundManager().played;
    int l = 125, t = 14;
    ServerPlayer p;
    KeyCutterScreen s;

    @BeforeEach
    void open() {
        p = new TestHost(true).player;
        var pos = new net.minecraft.core.BlockPos(0, 0, 0);
        p.level().setBlockAndUpdate(pos, ModBlocks.KEY_CUTTER.get().defaultBlockState());
        TestHost.use(p, pos, ItemStack.EMPTY);
        s = (KeyCutterScreen) mc.screen;
        sounds.clear();
    }

    void type(String x) {
        for (char c : x.toCharArray()) {
            s.keyPressed(new KeyEvent(Character.toUpperCase(c), 0, 0));
            s.charTyped(c);
        }
    }

    void click(int d, int y) {
        s.mouseClicked(new MouseButtonEvent(l + digitX(d), t + y, 0), false);
    }

    GuiGraphicsExtractor draw(int x, int y) {
        var g = new GuiGraphicsExtractor();
        s.extractRenderState(g, x, y, 0);
        return g;
    }

    @Test
    void cutsANamedKey() {
        p.containerMenu.getSlot(1).set(new ItemStack(ModItems.KEY_BLANK.get()));
        click(1, ARROW_UP_Y);
        click(3, ARROW_DOWN_Y);
        assertEquals(2, sounds.size());
        type(" Shed");
        assertEquals("New key Shed", s.getMenu().getKeyName());
        assertEquals(new KeyData(109, "New key Shed"), p.containerMenu.getSlot(2).getItem().get(ModDataComponents.KEY_DATA.get()));
        s.keyPressed(new KeyEvent(KeyEvent.ESCAPE, 0, 0));
        assertNull(mc.screen);
        assertNull(p.containerMenu);
    }

    @Test
    void drawsPanel() {
        click(1, ARROW_DOWN_Y);
        var g = draw(l + digitX(0), t + ARROW_UP_Y);
        assertEquals(List.of("125,14,0,0", "158,27,0,0", "189,74,185,7", "189,92,176,0", "202,74,185,0",
            "202,92,176,14", "215,74,185,0", "215,92,176,0", "228,74,185,0", "228,92,176,0", "38,38,176,32",
            "53,96,176,48"), g.blits.stream().map(b -> b.x() + "," + b.y() + "," + b.u() + "," + b.v()).toList());
        assertTrue(g.blits.get(1).texture().path().endsWith("disabled.png"));
        assertEquals(List.of("066", "979", "092", "0105"), g.texts.stream().map(x -> x.text() + x.x()).toList());
    }

    @Test
    void fieldAndDialFollowSlots() {
        p.containerMenu.getSlot(0).set(TestHost.key(427, "Gate"));
        type("x");
        click(0, ARROW_UP_Y);
        assertEquals(427, s.getMenu().getCode());
        assertTrue(sounds.isEmpty());
        var g = draw(0, 0);
        assertEquals(3, g.blits.size());
        assertEquals(new Text("Gate", 161, 31, 0xFFA0A0A0), g.texts.get(0));
        p.containerMenu.getSlot(1).set(new ItemStack(ModItems.KEY_BLANK.get()));
        type("x");
        s.resize(500, 300);
        g = draw(0, 0);
        assertTrue(g.blits.get(1).texture().path().endsWith("field.png"));
        assertEquals(new Text("Gatex", 198, 61, 0xFFFFFFFF), g.texts.get(0));
    }
}
