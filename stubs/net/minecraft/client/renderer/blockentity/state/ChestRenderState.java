// Stand-in for Minecraft's ChestRenderState, written for this mod's calls.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.ModelFeatureRenderer.CrumblingOverlay;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.ChestType;

public class ChestRenderState {
    public enum ChestMaterialType { REGULAR, TRAPPED }

    public ChestType type = ChestType.SINGLE;
    public Direction facing = Direction.SOUTH;
    public float open;
    public ChestMaterialType material = ChestMaterialType.REGULAR;
    public int lightCoords = 0xF000F0; // no light in the stand-in: full bright
    public CrumblingOverlay breakProgress;
}
