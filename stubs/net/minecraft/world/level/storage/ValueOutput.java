// Stand-in for Minecraft's ValueOutput, written for this mod's calls: writes into a map.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Map;

public record ValueOutput(Map<String, Object> map) {
    public void putInt(String key, int value) {
        map.put(key, value);
    }

    public <T> void storeNullable(String key, Codec<T> codec, T value) {
        if (value != null) map.put(key, codec.encode(value));
    }
}
