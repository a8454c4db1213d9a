// Stand-in for Minecraft's TooltipFlag, written for this mod's calls.
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL, ADVANCED;

    public boolean isAdvanced() { return this == ADVANCED; }
}
