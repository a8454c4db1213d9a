package com.jaltatia.client.renderer;

import com.jaltatia.block.entity.LockedChestBlockEntity;
import com.jaltatia.block.entity.LockedTrappedChestBlockEntity;
import com.jaltatia.client.model.ChestLockBodyModel;
import com.jaltatia.client.model.ChestLockShackleModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.renderer.blockentity.state.ChestRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Renders a chest with a chest lock drawn over its latch.
 *
 * <p>The vanilla chest is drawn first, then the lock body and the shackle are drawn in the chest's
 * model space. The shackle is animated from the chest's openness.
 */
public class LockedChestRenderer implements BlockEntityRenderer<LockedChestBlockEntity, ChestRenderState> {

    /** Chest lock body texture. */
    private static final Identifier BODY_TEXTURE =
        Identifier.fromNamespaceAndPath("keys_and_locks", "textures/entity/chest_lock/chest_lock_body.png");

    /** Chest lock shackle texture. */
    private static final Identifier SHACKLE_TEXTURE =
        Identifier.fromNamespaceAndPath("keys_and_locks", "textures/entity/chest_lock/chest_lock_shackle.png");

    private final ChestRenderer<LockedChestBlockEntity> chestRenderer;
    private final ChestLockBodyModel bodyModel;
    private final ChestLockShackleModel shackleModel;

    public LockedChestRenderer(BlockEntityRendererProvider.Context context) {
        this.chestRenderer = new ChestRenderer<>(context);
        this.bodyModel = new ChestLockBodyModel(context.bakeLayer(ChestLockBodyModel.LAYER));
        this.shackleModel = new ChestLockShackleModel(context.bakeLayer(ChestLockShackleModel.LAYER));
    }

    @Override
    public ChestRenderState createRenderState() {
        return chestRenderer.createRenderState();
    }

    @Override
    public void extractRenderState(LockedChestBlockEntity blockEntity, ChestRenderState state, float partialTicks, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        chestRenderer.extractRenderState(blockEntity, state, partialTicks, cameraPosition, breakProgress);
        // A locked trapped chest is drawn with the trapped chest texture.
        if (blockEntity instanceof LockedTrappedChestBlockEntity) {
            // Overrides the material picked by the vanilla extraction, so it has to come after
            // that call.
            state.material = ChestRenderState.ChestMaterialType.TRAPPED;
        }
    }

    @Override
    public void submit(ChestRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
        // Draws the plain chest first so the lock is layered over it; this runs before the RIGHT
        // check so that half still renders.
        this.chestRenderer.submit(state, poseStack, submitNodeCollector, camera);
        // Only one part of a double chest carries the lock; the other half is the plain original.
        if (state.type == ChestType.RIGHT) {
            return;
        }
        // Pushed before any transform and popped after both lock models, so the caller's pose
        // stack is left as it came in.
        poseStack.pushPose();
        if (state.type == ChestType.LEFT) {
            // Shift half a block toward the neighbouring half so the lock sits at the centre of the
            // double chest.
            Direction neighbourDirection = state.facing.getClockWise();
            poseStack.translate(neighbourDirection.getStepX() * 0.5, 0.0, neighbourDirection.getStepZ() * 0.5);
        }
        // Turns into the chest's model space after the LEFT shift, so the shift runs along world
        // axes and the lock faces the chest's front.
        poseStack.mulPose(ChestRenderer.modelTransformation(state.facing));
        // Mirrors the vanilla chest lid curve.
        float openness = state.open;
        // Eases the openness like the lid: 0.5 becomes 1 - 0.5^3 = 0.875, while 0 and 1 are
        // unchanged.
        openness = 1.0F - openness;
        openness = 1.0F - openness * openness * openness;
        submitNodeCollector.submitModel(this.bodyModel, Unit.INSTANCE, poseStack, BODY_TEXTURE, state.lightCoords, OverlayTexture.NO_OVERLAY, 0, state.breakProgress);
        // Only the shackle is posed by openness; the body is submitted with no animation state.
        submitNodeCollector.submitModel(this.shackleModel, openness, poseStack, SHACKLE_TEXTURE, state.lightCoords, OverlayTexture.NO_OVERLAY, 0, state.breakProgress);
        poseStack.popPose();
    }
}
