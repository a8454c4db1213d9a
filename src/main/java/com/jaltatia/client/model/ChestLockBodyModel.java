/*
 * Defines the lock body as a single 6×4×1 box on a 16×16 texture. PerFaceUv maps each face from
 * its own UV position, and Model.Simple draws the box with the cutout entity render type.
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

public class ChestLockBodyModel extends Model.Simple {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
        Identifier.fromNamespaceAndPath("keys_and_locks", "chest_lock"), "body");

    public ChestLockBodyModel(ModelPart root) {
        super(root, RenderTypes::entityCutout);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition definition = mesh.getRoot();

        CubeListBuilder body = CubeListBuilder.create();
        // In model units the box spans x 5 to 11, y 2 to 6 and z 15 to 16; the six UV positions
        // follow the order north, east, south, west, up, down.
        PerFaceUv.addBox(
            body,
            5f, 2f, 15f,
            6f, 4f, 1f,
            new PerFaceUv.Uv(0, 0),
            new PerFaceUv.Uv(6, 4),
            new PerFaceUv.Uv(0, 4),
            new PerFaceUv.Uv(0, 8),
            new PerFaceUv.Uv(6, 0),
            new PerFaceUv.Uv(6, 2)
        );

        // PartPose.ZERO adds no offset or rotation, so the box sits where its coordinates place
        // it.
        definition.addOrReplaceChild("body", body, PartPose.ZERO);

        return LayerDefinition.create(mesh, 16, 16);
    }
}
