// Stand-in for Minecraft's SoundEvents, written for this mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent CHEST_OPEN = of("block.chest.open");
    public static final SoundEvent CHEST_CLOSE = of("block.chest.close");
    public static final SoundEvent IRON_DOOR_OPEN = of("block.iron_door.open");
    public static final SoundEvent IRON_DOOR_CLOSE = of("block.iron_door.close");
    public static final SoundEvent UI_BUTTON_CLICK = of("ui.button.click");

    /**
     * Builds unregistered events; Minecraft registers each in its sound registry.
     */
    private static SoundEvent of(String name) {
        return new SoundEvent(Identifier.fromNamespaceAndPath("minecraft", name));
    }

    private SoundEvents() {}
}
