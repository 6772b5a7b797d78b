package net.minecraft.client;

/**
 * Stand-in for Minecraft's Options: the two the mod sets, and a count of broadcasts to the server.
 * The player starts with reduced debug info on, the setting the mod lifts.
 */
public class Options {
    private final OptionInstance<Boolean> reducedDebugInfo = new OptionInstance<>(true);
    private final OptionInstance<PrioritizeChunkUpdates> prioritizeChunkUpdates = new OptionInstance<>(PrioritizeChunkUpdates.NONE);
    public int broadcasts;

    public OptionInstance<Boolean> reducedDebugInfo() {
        return reducedDebugInfo;
    }

    public OptionInstance<PrioritizeChunkUpdates> prioritizeChunkUpdates() {
        return prioritizeChunkUpdates;
    }

    public void broadcastOptions() {
        broadcasts++;
    }
}
