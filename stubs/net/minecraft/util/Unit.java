// Stand-in for Minecraft's Unit, written for this mod's calls.
package net.minecraft.util;

public enum Unit { INSTANCE }
