// Minecraft stand-in written for this mod's calls.
package net.minecraft.network.codec;

import java.util.function.*;

public interface StreamCodec<B, V> {
    V decode(B buffer);
    void encode(B buffer, V value);

    static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>() {
            public V decode(B buffer) { return decoder.apply(buffer); }
            public void encode(B buffer, V value) { encoder.accept(buffer, value); }
        };
    }

    static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> firstCodec, Function<C, T1> firstGetter, Function<T1, C> constructor) {
        return of((buffer, value) -> firstCodec.encode(buffer, firstGetter.apply(value)), buffer -> constructor.apply(firstCodec.decode(buffer)));
    }

    static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> firstCodec, Function<C, T1> firstGetter, StreamCodec<? super B, T2> secondCodec, Function<C, T2> secondGetter, BiFunction<T1, T2, C> constructor) {
        return of((buffer, value) -> { firstCodec.encode(buffer, firstGetter.apply(value)); secondCodec.encode(buffer, secondGetter.apply(value)); }, buffer -> constructor.apply(firstCodec.decode(buffer), secondCodec.decode(buffer)));
    }
}
