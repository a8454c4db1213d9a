// Stand-in for Minecraft's BlockEntityRendererProvider, written for this mod's calls.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public interface BlockEntityRendererProvider<T extends net.minecraft.world.level.block.entity.BlockEntity, S> {
    BlockEntityRenderer<T, S> create(Context context);

    record Context(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) {
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            if (!layers.containsKey(layer)) throw new IllegalArgumentException("No model for layer " + layer);
            return layers.get(layer).get().bakeRoot();
        }
    }
}
