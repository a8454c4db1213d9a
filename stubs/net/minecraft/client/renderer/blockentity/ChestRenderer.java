// Stand-in for Minecraft's ChestRenderer, written for this mod's calls: a plain chest whose lid opens.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.ChestRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer.CrumblingOverlay;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.Vec3;

public class ChestRenderer<T extends ChestBlockEntity> implements BlockEntityRenderer<T, ChestRenderState> {
    // The game's chest layer is not registered through events; a lid stands for it.
    private final ModelPart lid = new ModelPart(List.of(), Map.of());
    private final Model<Float> model = new Model<>(new ModelPart(List.of(), Map.of("lid", lid)), RenderTypes::entityCutout) {
            public void setupAnim(Float open) {
            super.setupAnim(open);
            lid.xRot = -open * (float) Math.PI / 2;
        }
    };

    /**
     * The context is ignored here, while Minecraft bakes its chest layers from it.
     */
    public ChestRenderer(BlockEntityRendererProvider.Context context) {}

    public ChestRenderState createRenderState() { return new ChestRenderState(); }

    public void extractRenderState(T chest, ChestRenderState state, float partialTicks, Vec3 cameraPosition, CrumblingOverlay breakProgress) {
        state.type = chest.getBlockState().getValue(ChestBlock.TYPE);
        state.facing = chest.getBlockState().getValue(ChestBlock.FACING);
        state.open = chest.getOpenNess(partialTicks);
        // Always REGULAR, so the trapped texture below is never picked, while Minecraft picks the
        // material from the kind of chest.
        state.material = ChestRenderState.ChestMaterialType.REGULAR;
        state.breakProgress = breakProgress;
    }

    public void submit(ChestRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        poseStack.pushPose();
        poseStack.mulPose(modelTransformation(state.facing));
        float closed = 1 - state.open;
        String texture = state.material == ChestRenderState.ChestMaterialType.TRAPPED ? "trapped" : "normal";
        // The same lid model serves single and double chests here, while Minecraft uses separate
        // left and right halves.
        collector.submitModel(model, 1 - closed * closed * closed, poseStack, Identifier.fromNamespaceAndPath("minecraft",
            "textures/entity/chest/" + texture + ".png"), state.lightCoords, OverlayTexture.NO_OVERLAY, 0, state.breakProgress);
        poseStack.popPose();
    }

    public static PoseStack.YRotation modelTransformation(Direction facing) { return new PoseStack.YRotation(-facing.toYRot()); }
}
