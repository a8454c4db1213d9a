// Stand-in for Minecraft's BlockEntityRenderer, written for this mod's calls.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer.CrumblingOverlay;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.phys.Vec3;

public interface BlockEntityRenderer<T extends net.minecraft.world.level.block.entity.BlockEntity, S> {
    S createRenderState();

    void extractRenderState(T blockEntity, S state, float partialTicks, Vec3 cameraPosition, CrumblingOverlay breakProgress);

    void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera);
}
