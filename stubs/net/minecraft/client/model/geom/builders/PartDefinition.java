// Stand-in for Minecraft's PartDefinition, written for this mod's calls: cubes and named children.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public final class PartDefinition {
    private final List<CubeListBuilder.Cube> cubes;
    private final Map<String, PartDefinition> children = new HashMap<>();

    PartDefinition(List<CubeListBuilder.Cube> cubes) { this.cubes = cubes; }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder builder, PartPose pose) {
        // The pose is ignored here, while Minecraft keeps it as the part's initial pose.
        PartDefinition child = new PartDefinition(List.copyOf(builder.cubes));
        children.put(name, child);
        return child;
    }

    ModelPart bake() {
        Map<String, ModelPart> baked = new HashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake()));
        return new ModelPart(cubes, baked);
    }
}
