package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import net.minecraft.network.chat.Component;

/** Stand-in for YACL's tick box: true or false. */
public class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {
    /**
     * The option is ignored here; YACL's builder keeps it.
     */
    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder();
    }

    @Override
    public Boolean parse(String text) {
        if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException("a tick box is true or false");
        return Boolean.valueOf(text);
    }

    @Override
    public Component format(Boolean value) {
        return Component.literal(value ? "[x]" : "[ ]");
    }
}
