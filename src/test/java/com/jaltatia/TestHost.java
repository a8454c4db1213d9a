package com.jaltatia;

import com.jaltatia.component.KeyData;
import com.jaltatia.registry.ModDataComponents;
import com.jaltatia.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

/** The mod loaded as a client, as the loader does, and a started server with one player. */
public final class TestHost {
    /**
     * Each host builds its own server, so tests share no world.
     */
    public final MinecraftServer server = new MinecraftServer();
    public final ServerPlayer player;

    /** A new server with Alex, a gamemaster, joined by the client when connected is true. */
    public TestHost(boolean connected) {
        try {
            // Loading can throw a checked exception. It is wrapped so the host can be built in
            // field initialisers.
            ModLoader.load(JaltaTia.class, true);
        } catch (Exception exception) {
            throw new IllegalStateException(exception);
        }
        server.start();
        // Permission level 2, the gamemaster level.
        player = server.addPlayer("Alex", 2);
        // Without a connection there is no client player, so no screens open. Screen tests must
        // pass true.
        if (connected) Minecraft.getInstance().connect(player);
    }

    /** A key as /givekey makes it. */
    public static ItemStack key(int code, String name) {
        ItemStack key = new ItemStack(ModItems.KEY.get());
        // A key holds both its code and its name in KEY_DATA. A KEY stack without this component
        // does not count as keyed.
        key.set(ModDataComponents.KEY_DATA.get(), new KeyData(code, name));
        return key;
    }

    /** The player right-clicks the block at pos, on its top face, holding the stack. */
    public static InteractionResult use(Player player, BlockPos pos, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player.useItemOn(InteractionHand.MAIN_HAND, new net.minecraft.world.phys.BlockHitResult(pos, Direction.UP));
    }
}
