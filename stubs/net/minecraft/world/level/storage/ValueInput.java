// Stand-in for Minecraft's ValueInput, written for this mod's calls: reads from a map; what is missing
// or unreadable reads as absent.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Optional;

public record ValueInput(Map<String, Object> map) {
    public int getIntOr(String key, int fallback) {
        return map.get(key) instanceof Integer value ? value : fallback;
    }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        Object data = map.get(key);
        if (data == null) return Optional.empty();
        try {
            return Optional.of(codec.decode(data));
        } catch (RuntimeException exception) {
            return Optional.empty();
        }
    }
}
