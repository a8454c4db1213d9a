// Forge stand-in written for this mod's calls.
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;

public class CustomPayloadEvent {
    /**
     * Holds only the sender, while Forge's Context also offers enqueueWork and setPacketHandled.
     */
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }
    }
}
