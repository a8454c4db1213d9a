// Stand-in for Minecraft's LocalPlayer, written for this mod's calls: the client's player, linked to its
// player on the integrated server.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(Level level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.getName().getString());
        this.serverPlayer = serverPlayer;
    }

    /** The client copy of a menu the server opened, with its screen; null when no screen is registered. */
    public AbstractContainerMenu openScreen(MenuType<?> type, int containerId, Component title) {
        MenuScreens.create(type, Minecraft.getInstance(), containerId, title);
        return containerMenu != null && containerMenu.containerId == containerId ? containerMenu : null;
    }

    @Override
    public void closeContainer() {
        // Straight to the server player; the game sends a packet, then closes locally.
        serverPlayer.closeContainer();
    }

    public void clientSideCloseContainer() {
        Minecraft.getInstance().setScreen(null);
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }
}
