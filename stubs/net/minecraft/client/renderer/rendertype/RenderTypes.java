// Stand-in for Minecraft's RenderTypes, written for this mod's calls.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public final class RenderTypes {
    public record RenderType(String name, Identifier texture) {}

    public static RenderType entityCutout(Identifier texture) { return new RenderType("entity_cutout", texture); }
}
