// Stand-in for Forge's FMLEnvironment, written for this mod's calls: the loader sets the distribution.
package net.minecraftforge.fml.loading;

public final class FMLEnvironment {
    public static Dist dist = Dist.DEDICATED_SERVER;

    public enum Dist {
        CLIENT, DEDICATED_SERVER;

        public boolean isClient() { return this == CLIENT; }
    }

    private FMLEnvironment() {}
}
