// Stand-in for Minecraft's CubeListBuilder, written for this mod's calls: records its cubes.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.core.Direction;

public final class CubeListBuilder {
    public record Cube(int u, int v, float x, float y, float z, float width, float height, float depth, Set<Direction> faces) {}

    final List<Cube> cubes = new ArrayList<>();
    private int u, v;

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int u, int v) {
        this.u = u; this.v = v;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, Set<Direction> faces) {
        cubes.add(new Cube(u, v, x, y, z, width, height, depth, faces));
        return this;
    }
}
