package me.cool.itemshud;

import dev.isxander.yacl3.gui.YACLScreen;

import me.cool.HUD.OverlayMessage;
import me.cool.HUD.ShouldShow;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemsHUD implements ClientModInitializer {
    public static final String MOD_ID = "itemshud";
    private boolean had = false;
    private ShouldShow.haveResult lastResult;

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Load must come first so onConfigSaved reads the formats from the file, not the defaults.
     */
    @Override
    public void onInitializeClient() {
        ConfigManager.HANDLER.load();
        ConfigManager.onConfigSaved();

        // Registered as NORMAL, so the pack is listed but stays off until the player enables it.
        ResourceManagerHelper.registerBuiltinResourcePack(
            id("smaller_clock_and_compass"),
            FabricLoader.getInstance()
                .getModContainer(MOD_ID)
                .orElseThrow(),
            "smaller clock & compass",
            ResourcePackActivationType.NORMAL
        );

        HudElementRegistry.attachElementBefore(
            VanillaHudElements.HOTBAR,
            id(MOD_ID),
            me.cool.HUD.ItemsHUD::extract
        );

        // Matches any YACL screen, not only this mod's. Closing one re-applies the formats, and the
        // debug-info and locator settings at the next tick.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof YACLScreen) {
                ScreenEvents.remove(screen).register((s) -> { ConfigManager.onConfigSaved(); lastResult = null; });
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skips ticks with no world loaded, such as in menus.
            if (client.player == null || client.level == null) return;

            ShouldShow.haveResult result = ShouldShow.whatHave();
            boolean changed = !result.equals(lastResult);

            // lastResult starts null and is reset when a config screen closes, so the first tick and
            // the first after an edit apply the settings even while neither item is held.
            if (changed) {
                Info.showInfo(result);
                lastResult = result;
            }

            if (result.haveClock() || result.haveCompass()) {
                updateHUD(result);
            } else if (changed) {
                // Cleared once, so the game's own action bar messages show while no line applies.
                updateHUD(result);
            }
        });
    }

    /**
     * Reads the setting every tick, so switching between overlay message and HUD element applies
     * without a restart.
     */
    private void updateHUD(ShouldShow.haveResult result) {
        if (ConfigManager.HANDLER.instance().HUDAsOverlayMessage) {
            OverlayMessage.update(result);
        } else {
            me.cool.HUD.ItemsHUD.update(result);
        }
    }

    /**
     * Example: "foo" becomes "itemshud:foo".
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
