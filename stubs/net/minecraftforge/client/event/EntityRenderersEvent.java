// Stand-in for Forge's EntityRenderersEvent, written for this mod's calls: keeps what they are given.
package net.minecraftforge.client.event;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class EntityRenderersEvent {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();

    public static final class RegisterLayerDefinitions {
        public static final EventBus<RegisterLayerDefinitions> BUS = EventBus.create(RegisterLayerDefinitions.class);

        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> definition) { LAYERS.put(layer, definition); }
    }

    public static final class RegisterRenderers {
        public static final EventBus<RegisterRenderers> BUS = EventBus.create(RegisterRenderers.class);

        public <T extends BlockEntity, S> void registerBlockEntityRenderer(BlockEntityType<? extends T> type,
                                                                          BlockEntityRendererProvider<T, S> provider) {
            PROVIDERS.put(type, provider);
        }

        // The renderer the game makes for this type, baking layers from the registered definitions.
        public static BlockEntityRenderer<?, ?> create(BlockEntityType<?> type) {
            // A type with no registered provider throws here, whereas the game just has no
            // renderer for that type and draws nothing for it.
            if (!PROVIDERS.containsKey(type)) throw new IllegalArgumentException("No renderer for " + type);
            return PROVIDERS.get(type).create(new BlockEntityRendererProvider.Context(LAYERS));
        }
    }

    private EntityRenderersEvent() {}
}
