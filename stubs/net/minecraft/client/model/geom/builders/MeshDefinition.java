// Stand-in for Minecraft's MeshDefinition, written for this mod's calls.
package net.minecraft.client.model.geom.builders;

public final class MeshDefinition {
    private final PartDefinition root = new PartDefinition(java.util.List.of());

    public PartDefinition getRoot() { return root; }
}
