/*
 * Maps whenShowInfo and the tick's item result to shouldShow. When shouldShow is true it turns
 * reduced debug info off and sets chunk-update priority to nearby; when false it does the reverse.
 * The options are broadcast after each call.
 */
package me.cool;

import me.cool.HUD.ShouldShow;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.PrioritizeChunkUpdates;

public class Info {
    public static boolean shouldShow;
    private static ConfigManager config = ConfigManager.HANDLER.instance();
    private static Options options = Minecraft.getInstance().options;

    public static void debugInfo (ShouldShow.haveResult result) {
        shouldShow = switch (config.whenShowInfo) {
            case never -> false;
            case compass -> result.haveCompass();
            case clock -> result.haveClock();
            case always -> true;
        };
        options.reducedDebugInfo().set(!shouldShow);
        options.prioritizeChunkUpdates().set(shouldShow ? PrioritizeChunkUpdates.NEARBY : PrioritizeChunkUpdates.NONE);
        options.broadcastOptions();
    }
}
