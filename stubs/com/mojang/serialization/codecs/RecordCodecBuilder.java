// DataFixerUpper stand-in written for this mod's calls: records of one or two fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

// Writes its fields of an O into a map, reads an F back.
public record RecordCodecBuilder<O, F>(BiConsumer<O, Map<String, Object>> encoder, Function<Map<String, Object>, F> decoder) {
    @SuppressWarnings("unchecked")
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        MapCodec<O> codec = mapCodec(builder);
        return Codec.of(value -> {
            Map<String, Object> fields = new HashMap<>();
            codec.encode(value, fields);
            return fields;
        }, data -> codec.decode((Map<String, Object>) data));
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new MapCodec<>(record.encoder, record.decoder);
    }

    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> first) { return new P1<>(first); }
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> first, RecordCodecBuilder<O, T2> second) { return new P2<>(first, second); }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> first) {
        /**
         * Both apply methods ignore instance, while DataFixerUpper's apply combines the fields
         * through it.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> constructor) { return new RecordCodecBuilder<>(first.encoder, fields -> constructor.apply(first.decoder.apply(fields))); }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> first, RecordCodecBuilder<O, T2> second) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> constructor) {
            return new RecordCodecBuilder<>(first.encoder.andThen(second.encoder), fields -> constructor.apply(first.decoder.apply(fields), second.decoder.apply(fields)));
        }
    }
}
