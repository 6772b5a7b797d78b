package com.mojang.blaze3d.platform;

/** Stand-in for the game window: 800 by 480 pixels at GUI scale 2. */
public class Window {
    public int getGuiScaledWidth() {
        return 400;
    }

    public int getGuiScaledHeight() {
        return 240;
    }
}
