// Stand-in for Minecraft's ScheduledTickAccess, written for this mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.Fluids;

public interface ScheduledTickAccess {
    void scheduleTick(BlockPos pos, Fluids.Fluid fluid, int delay);
}
