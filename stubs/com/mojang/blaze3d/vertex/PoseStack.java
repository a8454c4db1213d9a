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
        Pose pose = poses.pop();
        double angle = Math.toRadians(pose.yRot), cos = Math.cos(angle), sin = Math.sin(angle);
        poses.push(new Pose(pose.x + x * cos + z * sin, pose.y + y, pose.z - x * sin + z * cos, pose.yRot));
    }

    /**
     * Only turns about y are kept, unlike the game's PoseStack, whose mulPose takes a quaternion
     * for any axis.
     */
    public void mulPose(YRotation rotation) {
        Pose pose = poses.pop();
        poses.push(new Pose(pose.x, pose.y, pose.z, pose.yRot + rotation.degrees()));
    }
}
