// Stand-in for Minecraft's GuiGraphicsExtractor, written for this mod's calls: records what a screen asks
// to draw; nothing is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public final class GuiGraphicsExtractor {
    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public void blit(RenderPipelines.Pipeline pipeline, Identifier texture, int x, int y, float u, float v,
                     int width, int height, int textureWidth, int textureHeight) {
        blits.add(new Blit(texture, x, y, (int) u, (int) v, width, height));
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text, x, y, color));
    }

    public record Blit(Identifier texture, int x, int y, int u, int v, int width, int height) {}

    public record Text(String text, int x, int y, int color) {}
}
