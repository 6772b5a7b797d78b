/*
 * Builds one tick's text from which items show: the coordinates, the time, or both joined by " ||
 * ", the separator that HUD alignment centres on.
 */
package me.cool.HUD;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Text {
    private static final Minecraft mc = Minecraft.getInstance();

    public record TextResult(Component component, String text) {}
    public static TextResult text(ShouldShow.haveResult result) {
        String text;
        if (result.haveCompass() && result.haveClock()) {
            text = Coords.coords(mc.player) + " || " + Time.time(mc.level);
        } else if (result.haveCompass()) {
            text = Coords.coords(mc.player);
        } else if (result.haveClock()) {
            text = Time.time(mc.level);
        } else {
            // With neither shown, returns an empty component and "" without touching the parse
            // cache.
            return new TextResult(Component.empty(), "");
        }

        return new TextResult(CachedParse.parse(text), text);
    }
}
