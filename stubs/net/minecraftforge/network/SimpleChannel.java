// Forge stand-in written for this mod's calls: serverbound messages from the connected client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraftforge.event.network.CustomPayloadEvent.Context;

public class SimpleChannel {
    private final Identifier name;
    private final Map<Class<?>, BiConsumer<Object, Context>> messages = new HashMap<>();

    SimpleChannel(Identifier name) { this.name = name; }

    public SimpleChannel play() { return this; }
    public SimpleChannel serverbound() { return this; }
    public SimpleChannel build() { return this; }

    public <M> SimpleChannel addMain(Class<M> type, StreamCodec<RegistryFriendlyByteBuf, M> codec, BiConsumer<M, Context> handler) {
        messages.put(type, (payload, context) -> {
            var buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
            codec.encode(buffer, type.cast(payload));
            M message = codec.decode(buffer);
            if (buffer.isReadable()) throw new IllegalStateException("Bytes left over reading " + type.getName());
            handler.accept(message, context);
        });
        return this;
    }

    // The only target is the server, reached from the connected client's player.
    public void send(Object payload, PacketDistributor.PacketTarget target) {
        var message = messages.get(payload.getClass());
        if (message == null) throw new IllegalArgumentException("No message " + payload.getClass().getName() + " on " + name);
        var player = Minecraft.getInstance().player;
        // The handler runs at once on the sending thread, after an in-memory encode and decode,
        // whereas Forge sends the bytes and handles them on the server's network thread.
        message.accept(payload, new Context(player == null ? null : player.serverPlayer));
    }
}
