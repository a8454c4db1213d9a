// Stand-in for Minecraft's MultiPlayerGameMode, written for this mod's calls: a menu button click reaches
// the server's open menu.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public record MultiPlayerGameMode(Minecraft minecraft) {
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        // Direct call here; the game sends a packet.
        ServerPlayer player = minecraft.player.serverPlayer;
        AbstractContainerMenu menu = player.containerMenu;
        if (menu != null && menu.containerId == containerId && menu.stillValid(player)
                && menu.clickMenuButton(player, buttonId)) {
            menu.broadcastChanges();
        }
    }
}
