// Stand-in for Minecraft's FluidState, written for this mod's calls.
package net.minecraft.world.level.material;

public record FluidState(Fluids.Fluid fluid) {
    public boolean is(Fluids.Fluid other) { return fluid == other; }
}
