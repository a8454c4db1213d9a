// Stand-in for Minecraft's Orientation, written for this mod's calls: the stand-in never passes one.
package net.minecraft.world.level.redstone;

public final class Orientation {
    private Orientation() {}
}
