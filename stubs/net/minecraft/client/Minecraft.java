// Stand-in for Minecraft's client, written for this mod's calls: its player, game mode, font, sounds and
// the open screen. connect() joins the client to its player on the integrated server.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    private final SoundManager soundManager = new SoundManager();
    public LocalPlayer player;
    public AbstractContainerScreen<?> screen;
    /**
     * The window is fixed at 427 by 240, while the game's follows the real window size.
     */
    public int width = 427;
    public int height = 240;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public LocalPlayer connect(ServerPlayer serverPlayer) {
        player = new LocalPlayer(new Level(true), serverPlayer);
        serverPlayer.client = player;
        return player;
    }

    public void setScreen(AbstractContainerScreen<?> screen) {
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        if (screen != null) screen.init(width, height);
    }
}
