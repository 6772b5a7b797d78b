package net.fabricmc.fabric.api.resource;

/** Stand-in for Fabric API's pack activation types: NORMAL is listed, and off until the player turns it on. */
public enum ResourcePackActivationType { NORMAL }
