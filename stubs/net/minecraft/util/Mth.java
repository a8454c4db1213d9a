// Stand-in for Minecraft's Mth, written for this mod's calls.
package net.minecraft.util;

public final class Mth {
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }

    private Mth() {}
}
