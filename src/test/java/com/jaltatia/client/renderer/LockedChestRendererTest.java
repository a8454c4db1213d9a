/*
 * Renders placed locked chests with the renderer registered for their block entity type and checks
 * the submitted models: the chest first, then the lock body and the shackle, placed according to
 * the chest half and its facing. Each render builds a fresh client level and collector, and the
 * extracted state is kept in a field for the material checks.
 */
package com.jaltatia.client.renderer;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.level.block.state.properties.ChestType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jaltatia.JaltaTia;
import com.jaltatia.block.entity.LockedChestBlockEntity;
import com.jaltatia.registry.ModBlockEntities;
import com.jaltatia.registry.ModBlocks;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.model.geom.builders.CubeListBuilder.Cube;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.SubmitNodeCollector.ModelSubmit;
import net.minecraft.client.renderer.blockentity.state.ChestRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LockedChestRendererTest {
    private ChestRenderState state;

    @BeforeAll
    static void load() throws Exception {
        // Loaded once for the class, since every test looks up blocks and renderers through the
        // registries.
        ModLoader.load(JaltaTia.class, true);
    }

    // Places the chest and renders it with the renderer registered for its type.
    private List<ModelSubmit> render(boolean trapped, ChestType type, Direction facing, float open) {
        var level = new Level(true);
        var pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos, (trapped ? ModBlocks.LOCK_TRAPPED_CHEST : ModBlocks.LOCK_CHEST).get()
            .defaultBlockState().setValue(ChestBlock.FACING, facing).setValue(ChestBlock.TYPE, type));
        var renderer = (LockedChestRenderer) RegisterRenderers.create(
            (trapped ? ModBlockEntities.LOCK_TRAPPED_CHEST : ModBlockEntities.LOCK_CHEST).get());
        state = renderer.createRenderState();
        // The render state is filled from the placed entity, then open is overwritten so the lid
        // angle comes from the test's value.
        renderer.extractRenderState((LockedChestBlockEntity) level.getBlockEntity(pos), state, 1, new Vec3(0, 0, 0), null);
        state.open = open;
        var poses = new PoseStack();
        poses.translate(3, 64, 5);
        var before = poses.last();
        var collector = new SubmitNodeCollector();
        renderer.submit(state, poses, collector, new CameraRenderState());
        // The pose stack must come back to where it was, so every push in submit has to be matched
        // by a pop.
        assertEquals(before, poses.last());
        return collector.models;
    }

    @Test
    void singleChestGetsChestThenLockBodyAndShackleLiftedWithTheLid() {
        var models = render(false, SINGLE, NORTH, 0.5f);
        assertEquals(List.of("normal.png", "chest_lock_body.png", "chest_lock_shackle.png"),
            models.stream().map(model -> model.renderType().texture().getPath().replaceAll(".*/", "")).toList());
        // The shackle uses the chest's own pose, so it lifts with the lid, and at open 0.5 its
        // xRot equals the lid's, -π/2 × 0.875.
        assertEquals(models.get(0).pose(), models.get(2).pose());
        float shackle = models.get(2).model().root().getChild("shackle").xRot;
        assertEquals(-Math.PI / 2 * 0.875, shackle, 1e-6);
        assertEquals(models.get(0).model().root().getChild("lid").xRot, shackle, 1e-6);
    }

    @Test
    void rightHalfGetsOnlyTheChestAndLeftHalfLockShiftsHalfABlockTowardItsPartner() {
        // A right half submits only the chest model, and the lock model comes with the left half.
        assertEquals(1, render(false, RIGHT, EAST, 0).size());
        for (Direction facing : List.of(NORTH, EAST, SOUTH, WEST)) {
            var models = render(false, LEFT, facing, 0);
            var chest = models.get(0).pose();
            // The partner lies clockwise from the facing; for NORTH that is EAST, so the lock
            // moves from x to x + 0.5, with y, z and yRot unchanged.
            var partner = facing.getClockWise();
            assertEquals(new PoseStack.Pose(chest.x() + 0.5 * partner.getStepX(), chest.y(),
                chest.z() + 0.5 * partner.getStepZ(), chest.yRot()), models.get(1).pose(), facing.name());
        }
    }

    @Test
    void trappedChestKeepsTheTrappedMaterial() {
        render(true, SINGLE, SOUTH, 0);
        // The material follows the block entity type, trapped or regular, and the field holds the
        // state of the last render.
        assertEquals(ChestRenderState.ChestMaterialType.TRAPPED, state.material);
        render(false, SINGLE, SOUTH, 0);
        assertEquals(ChestRenderState.ChestMaterialType.REGULAR, state.material);
    }

    @Test
    void bodyFacesSitAtTheirOwnTexturePositions() {
        var cubes = render(false, SINGLE, NORTH, 0).get(1).model().root().getChild("body").cubes;
        // The body model has one cube per face, each with its own texture offset; the north and
        // south faces are checked here.
        assertEquals(6, cubes.size());
        assertEquals(List.of(-1, -1), textureOffsets(cubes, NORTH));
        assertEquals(List.of(-8, 3), textureOffsets(cubes, SOUTH));
    }

    /**
     * Returns the u, v offset of the first cube whose faces include the given side, and fails if
     * no cube does.
     */
    private static List<Integer> textureOffsets(List<Cube> cubes, Direction face) {
        var cube = cubes.stream().filter(candidate -> candidate.faces().contains(face)).findFirst().orElseThrow();
        return List.of(cube.u(), cube.v());
    }
}
