package net.minecraft.client;

/** Stand-in for Minecraft's chunk update priority option: the two values the mod sets. */
public enum PrioritizeChunkUpdates { NONE, NEARBY }
