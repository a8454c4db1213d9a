// Stand-in for Minecraft's RenderPipelines, written for this mod's calls.
package net.minecraft.client.renderer;

public final class RenderPipelines {
    public static final Pipeline GUI_TEXTURED = new Pipeline("gui_textured");

    public record Pipeline(String name) {}

    private RenderPipelines() {}
}
