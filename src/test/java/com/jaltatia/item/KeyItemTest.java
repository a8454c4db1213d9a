/*
 * Tests the key item's tooltip and its held-item name. tooltip() calls appendHoverText with an
 * empty context and the default display, and it collects each line that call adds. A key with data
 * shows its name, and on advanced tooltips a dark gray second line with the code padded to four
 * digits. Its highlight name is Key followed by the quoted name, while a key without data adds no
 * lines and returns the very name it was given.
 */
package com.jaltatia.item;

import static org.junit.jupiter.api.Assertions.*;

import com.jaltatia.TestHost;
import com.jaltatia.registry.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import org.junit.jupiter.api.Test;

class KeyItemTest {
    private static List<Component> tooltip(ItemStack stack, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, flag);
        return lines;
    }

    @Test
    void keyShowsItsNameAndOnAdvancedTooltipsItsCode() {
        // The host is built only for its side effects and is not kept.
        new TestHost(false);
        ItemStack key = TestHost.key(42, "Shed");
        assertEquals(List.of("Shed"), tooltip(key, TooltipFlag.NORMAL).stream().map(Component::getString).toList());
        List<Component> advanced = tooltip(key, TooltipFlag.ADVANCED);
        assertEquals("Code: 0042", advanced.get(1).getString());
        assertEquals(ChatFormatting.DARK_GRAY, advanced.get(1).getStyle());
        assertEquals("Key \"Shed\"", key.getItem().getHighlightTip(key, key.getHoverName()).getString());
    }

    @Test
    void keyWithoutDataIsLeftAlone() {
        new TestHost(false);
        ItemStack plain = new ItemStack(ModItems.KEY.get());
        assertTrue(tooltip(plain, TooltipFlag.ADVANCED).isEmpty());
        Component name = plain.getHoverName();
        assertSame(name, plain.getItem().getHighlightTip(plain, name));
    }
}
