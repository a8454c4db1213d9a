// Stand-in for Minecraft's RandomSource, written for this mod's calls: java.util.Random underneath.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource extends Random {
    public static RandomSource create() { return new RandomSource(); }
}
