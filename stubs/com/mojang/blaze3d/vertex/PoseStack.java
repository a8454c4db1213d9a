// Stand-in for Mojang's PoseStack, written for this mod's calls: a stack of translations and turns about y.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

public class PoseStack {
    public record YRotation(float degrees) {}

    public record Pose(double x, double y, double z, float yRot) {}

    private final ArrayDeque<Pose> poses = new ArrayDeque<>();
    { poses.push(new Pose(0, 0, 0, 0)); }

    public Pose last() { return poses.peek(); }

    public void pushPose() { poses.push(last()); }

    public void popPose() { poses.pop(); }

    // Moves along the current pose's turned axes, as the game's matrix does.
    public void translate(double x, double y, double z) {
        Pose p = poses.pop();
        double a = Math.toRadians(p.yRot), c = Math.cos(a), s = Math.sin(a);
        poses.push(new Pose(p.x + x * c + z * s, p.y + y, p.z - x * s + z * c, p.yRot));
    }

    public void mulPose(YRotation rotation) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x, p.y, p.z, p.yRot + rotation.degrees()));
    }
}
