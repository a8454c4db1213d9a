/*
 * Holds a key's numeric code and display label, and defines how that pair is saved and sent. CODEC
 * maps it to and from a structure with "code" and "name" fields for persistence. STREAM_CODEC
 * writes the code as a variable-length int, then the name as UTF-8, for network sync.
 */
package com.jaltatia.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/** Item component on a stamped key: which code it opens, plus its label. */
public record KeyData(int code, String name) {

    public static final Codec<KeyData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.fieldOf("code").forGetter(KeyData::code),
                    Codec.STRING.fieldOf("name").forGetter(KeyData::name))
            .apply(instance, KeyData::new));

    /**
     * The order here, code then name, is the wire order, and the constructor receives the values
     * in that order.
     */
    public static final StreamCodec<ByteBuf, KeyData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, KeyData::code,
            ByteBufCodecs.STRING_UTF8, KeyData::name,
            KeyData::new);
}
