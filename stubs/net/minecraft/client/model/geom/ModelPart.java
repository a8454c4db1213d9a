// Stand-in for Minecraft's ModelPart, written for this mod's calls: cubes, named children and a turn about x.
package net.minecraft.client.model.geom;

import java.util.*;
import net.minecraft.client.model.geom.builders.CubeListBuilder.Cube;

public final class ModelPart {
    public float xRot;
    public final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        if (!children.containsKey(name)) throw new NoSuchElementException("Can't find part " + name);
        return children.get(name);
    }

    // Back to the baked pose (no turn), for this part and all below it.
    public void resetPose() {
        // Always zero here, unlike the game, which restores a stored pose.
        xRot = 0;
        children.values().forEach(ModelPart::resetPose);
    }
}
