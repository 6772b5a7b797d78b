/*
 * Turns the debug-info and locator settings, combined with which items the player carries, into
 * two flags. It then writes the debug-info flag into the game options, and ItemsHUD calls it only
 * when the carried items change.
 */
package me.cool.itemshud;

import me.cool.HUD.ShouldShow;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.PrioritizeChunkUpdates;

public class Info {

    public static boolean shouldShowDebugInfo = false;
    public static boolean shouldShowLocator = false;
    private static ConfigManager config = ConfigManager.HANDLER.instance();
    private static Options options = Minecraft.getInstance().options;

    public static void showInfo(ShouldShow.haveResult haveResult) {
        shouldShowDebugInfo = resolve(config.whenShowDebugInfo, haveResult);
        shouldShowLocator = resolve(config.whenShowLocator, haveResult);
        // Reduced debug info is the inverse of the flag, chunk update priority moves with it, and
        // broadcastOptions sends the changed options to the server.
        options.reducedDebugInfo().set(!shouldShowDebugInfo);
        options.prioritizeChunkUpdates().set(shouldShowDebugInfo ? PrioritizeChunkUpdates.NEARBY : PrioritizeChunkUpdates.NONE);
        options.broadcastOptions();
    }

    private static boolean resolve(ConfigManager.have setting, ShouldShow.haveResult result) {
        return switch (setting) {
            case never -> false;
            case compass -> result.haveCompass();
            case clock -> result.haveClock();
            case always -> true;
        };
    }

}
