// Minecraft stand-in written for this mod's calls: VarInt and length-prefixed UTF-8.
package net.minecraft.network.codec;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.ByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buffer, value) -> {
        int rest = value;
        for (; (rest & ~0x7F) != 0; rest >>>= 7) buffer.writeByte(rest & 0x7F | 0x80);
        buffer.writeByte(rest);
    }, buffer -> {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte part = buffer.readByte();
            value |= (part & 0x7F) << shift;
            if (part >= 0) return value;
        }
        throw new IllegalArgumentException("VarInt too big");
    });
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = stringUtf8(32767);

    public static StreamCodec<ByteBuf, String> stringUtf8(int max) {
        return StreamCodec.of((buffer, string) -> {
            // Only the char count is checked, while Minecraft also rejects more than max*3 encoded
            // bytes.
            if (string.length() > max) throw new IllegalArgumentException("String too big (was " + string.length() + " characters, max " + max + ")");
            byte[] bytes = string.getBytes(UTF_8);
            VAR_INT.encode(buffer, bytes.length);
            buffer.writeBytes(bytes);
        }, buffer -> {
            int length = VAR_INT.decode(buffer);
            String string = length < 0 || length > max * 3 ? null : buffer.readCharSequence(length, UTF_8).toString();
            // Throws IllegalArgumentException where Minecraft throws Netty's DecoderException.
            if (string == null || string.length() > max) throw new IllegalArgumentException("Received string too long (max " + max + ")");
            return string;
        });
    }
}
