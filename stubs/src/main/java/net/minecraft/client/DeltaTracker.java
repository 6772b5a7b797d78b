package net.minecraft.client;

/** Stand-in for Minecraft's frame timing, which HUD elements receive; the mod reads nothing from it. */
public interface DeltaTracker {
}
