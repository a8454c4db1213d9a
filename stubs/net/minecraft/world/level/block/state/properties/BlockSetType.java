// Stand-in for Minecraft's BlockSetType, written for this mod's calls: whether a hand opens the door,
// and the door's sounds.
package net.minecraft.world.level.block.state.properties;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public record BlockSetType(String name, boolean canOpenByHand, SoundEvent doorOpen, SoundEvent doorClose) {
    public static final BlockSetType IRON =
            new BlockSetType("iron", false, SoundEvents.IRON_DOOR_OPEN, SoundEvents.IRON_DOOR_CLOSE);
    /**
     * Only IRON decodes here; Minecraft decodes every vanilla set type.
     */
    public static final Codec<BlockSetType> CODEC = Codec.STRING.xmap(
            name -> List.of(IRON).stream().filter(type -> type.name.equals(name)).findFirst().orElseThrow(),
            BlockSetType::name);
}
