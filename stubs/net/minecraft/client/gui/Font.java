// Stand-in for Minecraft's Font, written for this mod's calls: glyphs 5 px wide plus a 1 px gap, spaces 4.
package net.minecraft.client.gui;

public final class Font {
    public int width(String text) {
        return text.chars().map(character -> character == ' ' ? 4 : 6).sum();
    }
}
