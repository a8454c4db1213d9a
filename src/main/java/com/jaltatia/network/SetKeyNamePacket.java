/*
 * Carries a key name typed on the client to the server, where it is written into the key-cutter
 * menu the sender has open. STREAM_CODEC turns the one string field into bytes and back, and
 * handle applies the result to the menu.
 */
package com.jaltatia.network;

import com.jaltatia.menu.KeyCutterMenu;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Client → server: the player typed a new display name into the key-cutter text field.
 */
public record SetKeyNamePacket(String name) {

    /**
     * Writes the name as a UTF-8 string with a maximum length of 32, and decodes back into the
     * record through its constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SetKeyNamePacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.stringUtf8(32),
                    SetKeyNamePacket::name,
                    SetKeyNamePacket::new
            );

    /** Runs on the server's main thread. */
    public static void handle(SetKeyNamePacket packet, CustomPayloadEvent.Context context) {
        ServerPlayer player = context.getSender();
        if (player == null) return;
        // The menu is updated only if the sender still has a key-cutter menu open and it is still
        // valid for them.
        if (player.containerMenu instanceof KeyCutterMenu menu && menu.stillValid(player)) {
            menu.setKeyName(packet.name());
        }
    }
}
