package net.minecraft.client.multiplayer;

/** Stand-in for the client's game mode: survival, where the player can be hurt and has experience, or creative. */
public class MultiPlayerGameMode {
    public boolean survival = true;

    public boolean canHurtPlayer() {
        return survival;
    }

    public boolean hasExperience() {
        return survival;
    }
}
