// Stand-in for Minecraft's SubmitNodeCollector, written for this mod's calls: records what it is given.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer.CrumblingOverlay;
import net.minecraft.client.renderer.rendertype.RenderTypes.RenderType;
import net.minecraft.resources.Identifier;

public class SubmitNodeCollector {
    public record ModelSubmit(Model<?> model, Object state, PoseStack.Pose pose, RenderType renderType) {}

    public final List<ModelSubmit> models = new ArrayList<>();

    // Poses the model as the game does before drawing; the pose is kept as it is now.
    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, Identifier texture, int light,
                                int overlay, int outlineColor, CrumblingOverlay crumbling) {
        model.setupAnim(state);
        // Light, overlay, outline and crumbling are dropped here; the game draws with them.
        models.add(new ModelSubmit(model, state, poseStack.last(), model.renderType(texture)));
    }
}
