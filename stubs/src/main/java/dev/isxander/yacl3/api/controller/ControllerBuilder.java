package dev.isxander.yacl3.api.controller;

import net.minecraft.network.chat.Component;

/** Stand-in for YACL's controllers: what an option's widget reads from the player and shows. */
public interface ControllerBuilder<T> {
    /** Throws IllegalArgumentException for text that is no value of the option. */
    T parse(String text);

    Component format(T value);
}
