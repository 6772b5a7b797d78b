package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/** Stand-in for Fabric API's HudElement: draws its part of the HUD each frame. */
public interface HudElement {
    void extract(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker);
}
