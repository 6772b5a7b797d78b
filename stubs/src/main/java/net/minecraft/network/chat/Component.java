package net.minecraft.network.chat;

/** Stand-in for Minecraft's chat Component: text, with the style of each part, that the game shows. */
public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(() -> text);
    }

    static MutableComponent empty() {
        return literal("");
    }

    /** Resolved when shown, from the en_us.json files on the classpath; a missing key shows as itself. */
    static MutableComponent translatable(String key) {
        return new MutableComponent(() -> Language.get(key));
    }
}
