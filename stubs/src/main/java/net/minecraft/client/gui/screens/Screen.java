package net.minecraft.client.gui.screens;

/** Stand-in for Minecraft's Screen: whatever menu is open over the game. */
public class Screen {
}
