/*
 * Memoizes Formating.parse for the most recent string only, so text rebuilt every tick is
 * re-parsed only when it changes.
 */
package me.cool.HUD;

import me.cool.util.Formating;

import net.minecraft.network.chat.Component;

public class CachedParse {
    public static String lastText;
    private static Component lastComponent = Component.empty();
    public static Component parse (String text) {
        if (text.equals(lastText)) {
            return lastComponent;
        } else {
            lastText = text;
            lastComponent = Formating.parse(text);
            return lastComponent;
        }
    }
}
