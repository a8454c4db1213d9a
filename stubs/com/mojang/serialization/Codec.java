// DataFixerUpper stand-in written for this mod's calls: data is a plain Java object tree.
package com.mojang.serialization;

import java.util.HashMap;
import java.util.function.*;

public interface Codec<A> {
    Codec<Integer> INT = of(value -> value, data -> ((Number) data).intValue());
    Codec<String> STRING = of(value -> value, data -> (String) data);

    Object encode(A value);
    A decode(Object data);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object data) { return decoder.apply(data); }
        };
    }

    static <A> Codec<A> unit(Supplier<A> value) { return of(unit -> new HashMap<>(), data -> value.get()); }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) { return of(value -> encode(from.apply(value)), data -> to.apply(decode(data))); }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>((value, fields) -> fields.put(name, encode(value)), fields -> {
            // A missing field throws here, while DataFixerUpper returns an error result instead.
            if (!fields.containsKey(name)) throw new IllegalArgumentException("No key " + name + " in " + fields);
            return decode(fields.get(name));
        });
    }
}
