package me.cool.HUD;

import net.minecraft.client.multiplayer.ClientLevel;

public class Time {
    /**
     * The format handed over by ConfigManager.onConfigSaved, as Coords keeps its parsed parts, so
     * an edit shows once the config screen closes.
     */
    private static String format = "";

    public static void update(String format) {
        Time.format = format;
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : Integer.toString(value);
    }

    public static String time(ClientLevel level) {
        final long worldTime = level.getOverworldClockTime();
        final long timeOfDay = worldTime % 24000L;
        final long day = worldTime / 24000L;
        // Tick 0 corresponds to 06:00
        final int hour = (int) ((timeOfDay + 6000) / 1000 % 24);
        // With 1000 ticks per hour, 1500 gives 90000 / 1000 = 90, and 90 % 60 = 30, so 07:30.
        final int minute = (int) (timeOfDay * 60 / 1000 % 60);
        return format.replace("%D", Long.toString(day))
                .replace("%H", twoDigits(hour))
                .replace("%M", twoDigits(minute));
    }
}
