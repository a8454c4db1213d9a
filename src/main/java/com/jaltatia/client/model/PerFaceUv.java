package com.jaltatia.client.model;

import java.util.Set;

import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.core.Direction;

/**
 * Helpers for assembling {@link CubeListBuilder} cubes whose per-face UV positions may be set independently.
 * Each face is added as its own single-face cube, with a texture offset chosen so that the face's texture starts at
 * the given position.
 */
final class PerFaceUv {
    /** The texture position of one face. */
    record Uv(int u, int v) {}

    /**
     * Adds one box with independent per-face UV positions.
     *
     * @param builder cube-list builder to add to.
     * @param x       box origin x.
     * @param y       box origin y.
     * @param z       box origin z.
     * @param w       box width.
     * @param h       box height.
     * @param d       box depth.
     * @param north   UV position of the north face.
     * @param east    UV position of the east face.
     * @param south   UV position of the south face.
     * @param west    UV position of the west face.
     * @param up      UV position of the up face.
     * @param down    UV position of the down face.
     */
    static void addBox(
        CubeListBuilder builder,
        float x, float y, float z,
        float w, float h, float d,
        Uv north, Uv east, Uv south, Uv west, Uv up, Uv down
    ) {
        // Face offsets are whole texels, so fractional sizes are truncated here; boxes should keep
        // integer sizes.
        int wholeWidth = (int) w;
        int wholeDepth = (int) d;
        // texOffs gives the top-left of the standard box unwrap; each face's place in that unwrap
        // is subtracted so the face lands on its given Uv. For a 6x4x1 box with north at (0,0),
        // the offset is (-1,-1).
        addFace(builder, x, y, z, w, h, d, Direction.NORTH, north.u() - wholeDepth, north.v() - wholeDepth);
        addFace(builder, x, y, z, w, h, d, Direction.EAST, east.u() - wholeDepth - wholeWidth, east.v() - wholeDepth);
        // South lies past the west, north and east faces in the unwrap, hence 2d + w; for the
        // 6x4x1 body at (0,4) this is (-8,3).
        addFace(builder, x, y, z, w, h, d, Direction.SOUTH, south.u() - 2 * wholeDepth - wholeWidth, south.v() - wholeDepth);
        // West is the first face in the unwrap row, so only the depth row above it is removed.
        addFace(builder, x, y, z, w, h, d, Direction.WEST, west.u(), west.v() - wholeDepth);
        addFace(builder, x, y, z, w, h, d, Direction.UP, up.u() - wholeDepth - wholeWidth, up.v());
        addFace(builder, x, y, z, w, h, d, Direction.DOWN, down.u() - wholeDepth, down.v());
    }

    private static void addFace(
        CubeListBuilder builder,
        float x, float y, float z,
        float w, float h, float d,
        Direction face,
        int u, int v
    ) {
        // Each call makes a separate cube drawing only this face, so the six faces can take
        // unrelated texture offsets.
        builder.texOffs(u, v).addBox(x, y, z, w, h, d, Set.of(face));
    }

    private PerFaceUv() {}
}
