// Stand-in for Forge's RegisterEvent, written for this mod's calls: posted once per registry, in the game's order.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;

public record RegisterEvent(ResourceKey<?> registryKey) {}
