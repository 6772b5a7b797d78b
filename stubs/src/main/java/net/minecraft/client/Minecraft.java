package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

/**
 * Stand-in for the Minecraft client: one player in one loaded world, its options, font, window
 * and open screen. Fabric API's screen events fire from setScreen, where the real one hooks in.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final Font font = new Font();
    public LocalPlayer player = new LocalPlayer();
    public ClientLevel level = new ClientLevel();
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Screen screen;
    private final Window window = new Window();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    /** The old screen's remove listeners run before the new screen's init ones; null goes back to the game. */
    public void setScreen(Screen next) {
        final Screen old = screen;
        screen = next;
        if (old != null) ScreenEvents.remove(old).listeners().forEach(l -> l.onRemove(old));
        if (next != null) {
            ScreenEvents.AFTER_INIT.listeners().forEach(l -> l.afterInit(this, next, window.getGuiScaledWidth(), window.getGuiScaledHeight()));
        }
    }
}
