package net.minecraft.client.multiplayer;

/** Stand-in for the client's world: the overworld clock, in ticks since the world began. */
public class ClientLevel {
    public long clockTime;

    public long getOverworldClockTime() {
        return clockTime;
    }
}
