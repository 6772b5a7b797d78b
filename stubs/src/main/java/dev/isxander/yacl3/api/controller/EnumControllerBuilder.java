package dev.isxander.yacl3.api.controller;

import java.util.function.Function;

import dev.isxander.yacl3.api.Option;
import net.minecraft.network.chat.Component;

/** Stand-in for YACL's enum cycler: one of the enum's constants, shown through the value formatter. */
public class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {
    private Class<E> enumClass;
    private Function<E, Component> valueFormatter = value -> Component.literal(value.name());

    /**
     * The option is ignored here; YACL's builder keeps it for its controller.
     */
    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        return new EnumControllerBuilder<>();
    }

    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        this.enumClass = enumClass;
        return this;
    }

    public EnumControllerBuilder<E> valueFormatter(Function<E, Component> valueFormatter) {
        this.valueFormatter = valueFormatter;
        return this;
    }

    @Override
    public E parse(String text) {
        return Enum.valueOf(enumClass, text);
    }

    @Override
    public Component format(E value) {
        return valueFormatter.apply(value);
    }
}
