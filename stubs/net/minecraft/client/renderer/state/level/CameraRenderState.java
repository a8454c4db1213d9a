// Stand-in for Minecraft's CameraRenderState, written for this mod's calls.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {}
