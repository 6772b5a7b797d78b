package me.cool;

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
	/**
	 * Whether any line showed on the previous tick. Clearing and debugInfo then run once per
	 * change rather than every tick.
	 */
	private boolean had = false;
	/**
	 * The result debugInfo last ran with. It is null until the first tick and again after a config
	 * screen closes, so those ticks apply the debug options even while no line shows.
	 */
	private ShouldShow.haveResult lastResult;
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitializeClient() {
		ConfigManager.HANDLER.load();
		// Coords.coordParts is empty until this first parse, so coordinates would render as
		// nothing.
		ConfigManager.onConfigSaved();
		ConfigManager config = ConfigManager.HANDLER.instance();
		ResourceManagerHelper.registerBuiltinResourcePack(
				id("smaller_clock_and_compass"),
				FabricLoader.getInstance().getModContainer(MOD_ID).orElseThrow(),
				"smaller clock & compass",
				ResourcePackActivationType.NORMAL
		);
		HudElementRegistry.attachElementBefore(VanillaHudElements.HOTBAR, Identifier.fromNamespaceAndPath(MOD_ID, MOD_ID), me.cool.HUD.ItemsHUD::extract);
		// Re-parse the coordinate format when the config screen closes
		ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof YACLScreen) {
                // Each config screen gets its own removal hook, so closing it, saved or not,
                // parses the format again.
                ScreenEvents.remove(screen).register(s -> { ConfigManager.onConfigSaved(); lastResult = null; });
            }
        });
		ClientTickEvents.END_CLIENT_TICK.register((client) -> {
			// In menus or while loading there is no player or level. ShouldShow and Text
			// dereference both.
			if (client.player == null || client.level == null) return;
            ShouldShow.haveResult result = ShouldShow.whatHave();
            boolean show = result.haveClock() || result.haveCompass();
			if (!show) {
				// Clear the display once when the items are no longer present, or on the first tick
				if (had || lastResult == null) {
					// Both outputs receive the empty result, so whichever mode is active gets
					// cleared. debugInfo then restores the debug options.
					OverlayMessage.update(result);
					me.cool.HUD.ItemsHUD.update(result);
					Info.debugInfo(result);
					lastResult = result;
					had = false;
				}
				return;
			}
            if (!had || !result.equals(lastResult)) {
				// Runs on the change to showing, and again when what shows changes between compass
				// and clock.
				Info.debugInfo(result);
				lastResult = result;
                had = true;
			}
			// Read every tick, so toggling the overlay option applies at once.
			if (config.HUDAsOverlayMessage) OverlayMessage.update(result);
			else me.cool.HUD.ItemsHUD.update(result);
		});
	}

	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
