// Stand-in for Minecraft's SoundType, written for this mod's calls.
package net.minecraft.world.level.block;

public enum SoundType { STONE, METAL, WOOD }
