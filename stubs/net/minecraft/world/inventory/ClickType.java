// Stand-in for Minecraft's ClickType, written for the host's slot clicks.
package net.minecraft.world.inventory;

public enum ClickType { PICKUP, QUICK_MOVE, PICKUP_ALL }
