package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the game's Gui, holding only what the mod's mixin names. The game stand-in draws
 * no bars and cannot apply mixins.
 */
public class Gui {
    private final Minecraft minecraft = Minecraft.getInstance();

    /** Which bar shows above the hotbar. */
    public enum ContextualInfo { EMPTY, EXPERIENCE, LOCATOR }

    /** The stand-in world always has a waypoint in view, so the game picks the locator bar. */
    private ContextualInfo nextContextualInfoState() {
        return ContextualInfo.LOCATOR;
    }
}
