// Stand-in for Minecraft's ChatFormatting, written for this mod's calls.
package net.minecraft;

/**
 * Only two of the game's many colours and styles.
 */
public enum ChatFormatting { GRAY, DARK_GRAY }
