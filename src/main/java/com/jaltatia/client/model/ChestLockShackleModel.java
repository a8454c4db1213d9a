/*
 * Builds the lock's shackle as one part made of four small boxes and swings it by an openness
 * value. Two 1×2×1 bars stand at x 5 and x 10, and two 1×1×1 cubes sit one unit below and one unit
 * inward of their lower ends, all at z 14. Because every box belongs to the single "shackle" part,
 * rotating that part moves the whole loop together. This layer shares its model location with the
 * body model and differs from it only in its layer name.
 */
package com.jaltatia.client.model;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class ChestLockShackleModel extends Model<Float> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
        Identifier.fromNamespaceAndPath("keys_and_locks", "chest_lock"), "shackle");

    private final ModelPart shackle;

    public ChestLockShackleModel(ModelPart root) {
        super(root, RenderTypes::entityCutout);
        // The name looked up here must match the one given to addOrReplaceChild in
        // createBodyLayer.
        shackle = root.getChild("shackle");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition definition = mesh.getRoot();
        CubeListBuilder builder = CubeListBuilder.create();

        PerFaceUv.addBox(
            builder,
            6f, -1f, 14f,
            1f, 1f, 1f,
            new PerFaceUv.Uv(1, 4),
            new PerFaceUv.Uv(4, 1),
            new PerFaceUv.Uv(2, 4),
            new PerFaceUv.Uv(4, 2),
            new PerFaceUv.Uv(3, 4),
            new PerFaceUv.Uv(4, 3)
        );
        // shackle vertical bar
        PerFaceUv.addBox(
            builder,
            5f, -3f, 14f,
            1f, 2f, 1f,
            new PerFaceUv.Uv(1, 2),
            new PerFaceUv.Uv(2, 2),
            new PerFaceUv.Uv(3, 0),
            new PerFaceUv.Uv(3, 2),
            new PerFaceUv.Uv(4, 4),
            new PerFaceUv.Uv(0, 5)
        );
        // shackle bottom
        PerFaceUv.addBox(
            builder,
            9f, -1f, 14f,
            1f, 1f, 1f,
            new PerFaceUv.Uv(5, 0),
            new PerFaceUv.Uv(1, 5),
            new PerFaceUv.Uv(5, 1),
            new PerFaceUv.Uv(2, 5),
            new PerFaceUv.Uv(5, 2),
            new PerFaceUv.Uv(3, 5)
        );
        // shackle vertical bar
        PerFaceUv.addBox(
            builder,
            10f, -3f, 14f,
            1f, 2f, 1f,
            new PerFaceUv.Uv(0, 0),
            new PerFaceUv.Uv(1, 0),
            new PerFaceUv.Uv(0, 2),
            new PerFaceUv.Uv(2, 0),
            new PerFaceUv.Uv(0, 4),
            new PerFaceUv.Uv(4, 0)
        );

        // The offset of (0, 9, 1) is the pivot that setupAnim rotates about, and it also shifts
        // every box, so the bars end up at y 6 to 8 rather than -3 to -1.
        definition.addOrReplaceChild("shackle", builder, PartPose.offset(0f, 9f, 1f));

        return LayerDefinition.create(mesh, 16, 16);
    }

    @Override
    public void setupAnim(Float openness) {
        super.setupAnim(openness);
        // Openness scales a rotation about x of up to a quarter turn: 0 leaves the part unrotated,
        // 0.5 gives -π/4 (-45°), and 1 gives -π/2 (-90°).
        shackle.xRot = (-(float)Math.PI / 2) * openness;
    }
}
