package net.minecraft.world.item;

/** Stand-in for Minecraft's Item: one kind of thing a stack can hold. */
public class Item {
}
