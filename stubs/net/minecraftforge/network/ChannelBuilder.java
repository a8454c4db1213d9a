// Forge stand-in written for this mod's calls.
package net.minecraftforge.network;

import net.minecraft.resources.Identifier;

public record ChannelBuilder(Identifier name) {
    public static ChannelBuilder named(Identifier name) { return new ChannelBuilder(name); }

    // Client and server run in one process, so their versions always agree.
    public ChannelBuilder networkProtocolVersion(int version) { return this; }

    public SimpleChannel simpleChannel() { return new SimpleChannel(name); }
}
