/*
 * Opens the key cutter screen by using a placed cutter with a connected client, then drives it
 * with clicks on the dial arrows and with typed characters. The tests check the cut key in the
 * output slot, the drawn panel, and how the name field and the dial react to what sits in the
 * input slots.
 */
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
    Minecraft minecraft = Minecraft.getInstance();
    List<?> sounds = minecraft.getSoundManager().played;
    /**
     * The screen's left and top at the size it opens with; click positions and expected draw
     * positions are offset from them.
     */
    int left = 125, top = 14;
    ServerPlayer player;
    KeyCutterScreen screen;

    @BeforeEach
    void open() {
        player = new TestHost(true).player;
        var pos = new net.minecraft.core.BlockPos(0, 0, 0);
        player.level().setBlockAndUpdate(pos, ModBlocks.KEY_CUTTER.get().defaultBlockState());
        TestHost.use(player, pos, ItemStack.EMPTY);
        screen = (KeyCutterScreen) minecraft.screen;
        // The sound list is cleared after opening so that counts start from each test's own
        // actions.
        sounds.clear();
    }

    void type(String text) {
        // Each character goes through keyPressed with its upper-case key code and then through
        // charTyped, as a keyboard sends both.
        for (char character : text.toCharArray()) {
            screen.keyPressed(new KeyEvent(Character.toUpperCase(character), 0, 0));
            screen.charTyped(character);
        }
    }

    void click(int digit, int y) {
        screen.mouseClicked(new MouseButtonEvent(left + digitX(digit), top + y, 0), false);
    }

    GuiGraphicsExtractor draw(int x, int y) {
        var graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, x, y, 0);
        return graphics;
    }

    @Test
    void cutsANamedKey() {
        player.containerMenu.getSlot(1).set(new ItemStack(ModItems.KEY_BLANK.get()));
        // Each arrow click on a digit plays one sound; with a blank in slot 1, the typed text is
        // added to the end of the default name.
        click(1, ARROW_UP_Y);
        click(3, ARROW_DOWN_Y);
        assertEquals(2, sounds.size());
        type(" Shed");
        assertEquals("New key Shed", screen.getMenu().getKeyName());
        // The output slot holds a key whose data carries the dial's code and the field's name.
        assertEquals(new KeyData(109, "New key Shed"), player.containerMenu.getSlot(2).getItem().get(ModDataComponents.KEY_DATA.get()));
        // Escape closes both the client screen and the server's menu.
        screen.keyPressed(new KeyEvent(KeyEvent.ESCAPE, 0, 0));
        assertNull(minecraft.screen);
        assertNull(player.containerMenu);
    }

    @Test
    void drawsPanel() {
        click(1, ARROW_DOWN_Y);
        // The mouse hovers over digit 0's up arrow; with no blank in slot 1, the second blit is
        // the disabled field texture.
        var graphics = draw(left + digitX(0), top + ARROW_UP_Y);
        assertEquals(List.of("125,14,0,0", "158,27,0,0", "189,74,185,7", "189,92,176,0", "202,74,185,0",
            "202,92,176,14", "215,74,185,0", "215,92,176,0", "228,74,185,0", "228,92,176,0", "38,38,176,32",
            "53,96,176,48"), graphics.blits.stream().map(blit -> blit.x() + "," + blit.y() + "," + blit.u() + "," + blit.v()).toList());
        assertTrue(graphics.blits.get(1).texture().path().endsWith("disabled.png"));
        assertEquals(List.of("066", "979", "092", "0105"), graphics.texts.stream().map(text -> text.text() + text.x()).toList());
    }

    @Test
    void fieldAndDialFollowSlots() {
        player.containerMenu.getSlot(0).set(TestHost.key(427, "Gate"));
        type("x");
        click(0, ARROW_UP_Y);
        // With a key in slot 0, the dial takes that key's code and name and ignores arrow clicks
        // without a sound, and the field ignores typing while slot 1 has no blank.
        assertEquals(427, screen.getMenu().getCode());
        assertTrue(sounds.isEmpty());
        var graphics = draw(0, 0);
        assertEquals(3, graphics.blits.size());
        assertEquals(new Text("Gate", 161, 31, 0xFFA0A0A0), graphics.texts.get(0));
        player.containerMenu.getSlot(1).set(new ItemStack(ModItems.KEY_BLANK.get()));
        // Once a blank is in slot 1 the field accepts typing, is drawn with the enabled texture
        // and white text, and moves with the resize.
        type("x");
        screen.resize(500, 300);
        graphics = draw(0, 0);
        assertTrue(graphics.blits.get(1).texture().path().endsWith("field.png"));
        assertEquals(new Text("Gatex", 198, 61, 0xFFFFFFFF), graphics.texts.get(0));
    }
}
