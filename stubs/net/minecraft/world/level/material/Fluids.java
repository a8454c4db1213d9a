// Stand-in for Minecraft's Fluids, written for this mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid("empty", 0);
    public static final Fluid WATER = new Fluid("water", 5);

    public record Fluid(String name, int tickDelay) {
        public int getTickDelay(LevelReader level) { return tickDelay; }
    }

    private Fluids() {}
}
