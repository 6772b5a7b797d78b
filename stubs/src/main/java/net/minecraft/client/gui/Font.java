package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Stand-in for the game's font: 6 pixels a glyph, 2 for the thin ones and 4 for a space. */
public class Font {
    public int width(String text) {
        int width = 0;
        for (char c : text.toCharArray()) {
            width += "!|.,:;'i".indexOf(c) >= 0 ? 2 : c == ' ' ? 4 : 6;
        }
        return width;
    }

    /** Only the shown text counts: styles carry no glyphs. */
    public int width(Component text) {
        return width(text.getString());
    }
}
