// Stand-in for Minecraft's Property, written for this mod's calls: a named key in a block state.
package net.minecraft.world.level.block.state.properties;

public record Property<T extends Comparable<T>>(String name) {}
