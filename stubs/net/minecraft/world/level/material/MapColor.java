// Stand-in for Minecraft's MapColor, written for this mod's calls.
package net.minecraft.world.level.material;

public enum MapColor { METAL, WOOD }
