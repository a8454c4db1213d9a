// Stand-in for Minecraft's PushReaction, written for this mod's calls.
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, DESTROY }
