// Stand-in for Minecraft's Registry, written for this mod's calls: only names the kind of a registry key.
package net.minecraft.core;

public interface Registry<T> {}
