// Stand-in for Minecraft's server, written for this mod's calls: one level, a player list and the
// command dispatcher; starting it posts RegisterCommandsEvent.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    /**
     * One level only; Minecraft's server holds one per dimension.
     */
    public final Level level = new Level(false);
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Commands commands = new Commands();

    public void start() { RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(commands.getDispatcher())); }
    public Commands getCommands() { return commands; }

    public ServerPlayer addPlayer(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(this, name, permissionLevel);
        players.add(player);
        return player;
    }

    /**
     * Minecraft has this on its PlayerList, reached through getPlayerList().
     */
    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(player -> player.getName().getString().equals(name)).findFirst().orElse(null);
    }

    /** The console: every permission. */
    public CommandSourceStack createCommandSourceStack(Consumer<Component> output) {
        return new CommandSourceStack(this, 4, output);
    }
}
