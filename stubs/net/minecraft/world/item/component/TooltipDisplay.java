// Stand-in for Minecraft's TooltipDisplay, written for this mod's calls.
package net.minecraft.world.item.component;

public enum TooltipDisplay { DEFAULT }
