package net.minecraft.world.item;

/** Stand-in for Minecraft's item registry: the two items the mod looks for. */
public class Items {
    public static final Item COMPASS = new Item();
    public static final Item CLOCK = new Item();
}
