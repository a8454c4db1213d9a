// DataFixerUpper stand-in written for this mod's calls: data is a plain Java object tree.
package com.mojang.serialization;

import java.util.HashMap;
import java.util.function.*;

public interface Codec<A> {
    Codec<Integer> INT = of(v -> v, d -> ((Number) d).intValue());
    Codec<String> STRING = of(v -> v, d -> (String) d);

    Object encode(A value);
    A decode(Object data);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A v) { return encoder.apply(v); }
            public A decode(Object d) { return decoder.apply(d); }
        };
    }

    static <A> Codec<A> unit(Supplier<A> value) { return of(v -> new HashMap<>(), d -> value.get()); }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) { return of(v -> encode(from.apply(v)), d -> to.apply(decode(d))); }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>((v, m) -> m.put(name, encode(v)), m -> {
            if (!m.containsKey(name)) throw new IllegalArgumentException("No key " + name + " in " + m);
            return decode(m.get(name));
        });
    }
}
