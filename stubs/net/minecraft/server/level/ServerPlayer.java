// Stand-in for Minecraft's ServerPlayer, written for this mod's calls. The host's part: overlay and chat
// messages (recorded), opening and closing menus, and the link to the connected client's player.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final int permissionLevel;
    public final List<Component> overlayMessages = new ArrayList<>();
    public final List<Component> chat = new ArrayList<>();
    /** The connected client's player, or null. */
    public LocalPlayer client;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, String name, int permissionLevel) {
        super(server.level, name);
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, permissionLevel, chat::add);
    }

    /** Builds the menu here and, on a connected client, its copy and screen, then sends the contents. */
    @Override
    public void openMenu(MenuProvider provider) {
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        containerMenu = menu;
        if (client != null) menu.remote = client.openScreen(menu.getType(), containerCounter, provider.getDisplayName());
        menu.broadcastChanges();
    }

    /** Closes the menu on both sides. */
    @Override
    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        // Null here; Minecraft resets it to the player's own inventory menu.
        containerMenu = null;
        if (client != null) client.clientSideCloseContainer();
    }
}
