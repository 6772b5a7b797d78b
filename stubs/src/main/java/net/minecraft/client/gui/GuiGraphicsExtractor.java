package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Stand-in for the game's HUD drawing: keeps what was drawn and where, for the game stand-in to print. */
public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void text(Font font, Component text, int x, int y, int color) {
        drawn.add("\"" + text + "\" at " + x + "," + y);
    }
}
