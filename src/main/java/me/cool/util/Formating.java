package me.cool.util;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

public class Formating {
    /**
     * Turns "&" and a legacy code (0-9, a-f, k-o, r) into the style of the text after it, so the
     * codes never reach the screen and add no width. A colour or &r starts a fresh style, as the
     * game's own codes do; any other "&" stays as written.
     */
    public static Component parse(String text) {
        final MutableComponent result = Component.empty();
        final StringBuilder part = new StringBuilder();
        Style style = Style.EMPTY;
        for (int i = 0; i < text.length(); i++) {
            final ChatFormatting code = text.charAt(i) == '&' && i + 1 < text.length()
                    ? ChatFormatting.getByCode(text.charAt(i + 1)) : null;
            if (code == null) {
                part.append(text.charAt(i));
                continue;
            }
            if (!part.isEmpty()) {
                result.append(Component.literal(part.toString()).withStyle(style));
                part.setLength(0);
            }
            style = code.isFormat() ? style.applyFormat(code) : Style.EMPTY.applyFormat(code);
            i++;
        }
        if (!part.isEmpty()) {
            result.append(Component.literal(part.toString()).withStyle(style));
        }
        return result;
    }
}
