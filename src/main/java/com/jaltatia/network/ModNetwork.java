/*
 * Builds the mod's single play-phase channel and gives client code a helper to send payloads to
 * the server; the channel carries one serverbound message, the key-name packet. register() must
 * run before sendToServer(), because the channel field stays null until then and sending would
 * throw a NullPointerException.
 */
package com.jaltatia.network;

import net.minecraft.resources.Identifier;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

/**
 * Central channel registration. Bump {@link #PROTOCOL_VERSION} whenever the wire protocol
 * changes.
 */
public final class ModNetwork {

    private static final int PROTOCOL_VERSION = 1;
    /**
     * Assigned once by register() and read by every sendToServer() call.
     */
    private static SimpleChannel channel;

    public static void register() {
        channel = ChannelBuilder
                .named(Identifier.fromNamespaceAndPath("keys_and_locks", "main"))
                .networkProtocolVersion(PROTOCOL_VERSION)
                .simpleChannel()
                .play().serverbound()
                    .addMain(SetKeyNamePacket.class,
                            SetKeyNamePacket.STREAM_CODEC,
                            SetKeyNamePacket::handle)
                    .build();
    }

    /** Sends a serverbound message from the client. */
    public static void sendToServer(Object payload) {
        channel.send(payload, PacketDistributor.SERVER.noArg());
    }

    private ModNetwork() {}
}
