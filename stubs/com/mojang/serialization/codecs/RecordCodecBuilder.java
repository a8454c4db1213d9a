// DataFixerUpper stand-in written for this mod's calls: records of one or two fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

// Writes its fields of an O into a map, reads an F back.
public record RecordCodecBuilder<O, F>(BiConsumer<O, Map<String, Object>> encoder, Function<Map<String, Object>, F> decoder) {
    @SuppressWarnings("unchecked")
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        MapCodec<O> c = mapCodec(builder);
        return Codec.of(v -> {
            Map<String, Object> m = new HashMap<>();
            c.encode(v, m);
            return m;
        }, d -> c.decode((Map<String, Object>) d));
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> r = builder.apply(new Instance<>());
        return new MapCodec<>(r.encoder, r.decoder);
    }

    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) { return new P1<>(f1); }
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) { return new P2<>(f1, f2); }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> f1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> i, Function<T1, O> ctor) { return new RecordCodecBuilder<>(f1.encoder, m -> ctor.apply(f1.decoder.apply(m))); }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> i, BiFunction<T1, T2, O> ctor) {
            return new RecordCodecBuilder<>(f1.encoder.andThen(f2.encoder), m -> ctor.apply(f1.decoder.apply(m), f2.decoder.apply(m)));
        }
    }
}
