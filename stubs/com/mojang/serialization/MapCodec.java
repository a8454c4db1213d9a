// DataFixerUpper stand-in written for this mod's calls: fields in a Map<String, Object>.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.function.*;

public record MapCodec<A>(BiConsumer<A, Map<String, Object>> encoder, Function<Map<String, Object>, A> decoder) {
    public void encode(A value, Map<String, Object> into) { encoder.accept(value, into); }
    public A decode(Map<String, Object> from) { return decoder.apply(from); }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>((object, fields) -> encode(getter.apply(object), fields), decoder); }
}
