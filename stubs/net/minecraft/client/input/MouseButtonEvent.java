// Stand-in for Minecraft's MouseButtonEvent, written for this mod's calls: where a mouse button went.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {}
