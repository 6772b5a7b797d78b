package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for YACL's Option: a pending value, shown and edited on the screen, that reaches the
 * config through its binding only when the screen saves.
 */
public class Option<T> {
    private Component name;
    private OptionDescription description;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private boolean available = true;
    private ControllerBuilder<T> controller;
    private final List<BiConsumer<Option<T>, T>> listeners = new ArrayList<>();
    private T pendingValue;

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public Component name() {
        return name;
    }

    public OptionDescription description() {
        return description;
    }

    public ControllerBuilder<T> controller() {
        return controller;
    }

    public boolean available() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public T pendingValue() {
        return pendingValue;
    }

    /** Listeners hear each new pending value at once, before any save. */
    public void requestSet(T value) {
        pendingValue = value;
        listeners.forEach(listener -> listener.accept(this, value));
    }

    /**
     * The pending value goes to the setter on every call, even when it is unchanged; YACL's
     * applyValue sets only a changed value.
     */
    public void applyValue() {
        setter.accept(pendingValue);
    }

    public void addListener(BiConsumer<Option<T>, T> listener) {
        listeners.add(listener);
    }

    public static class Builder<T> {
        private final Option<T> option = new Option<>();
        private Function<Option<T>, ? extends ControllerBuilder<T>> controller;

        public Builder<T> name(Component name) {
            option.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            option.description = description;
            return this;
        }

        /** The default is what YACL resets to; the stand-in offers no reset, so keeps only the getter and setter. */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            option.getter = getter;
            option.setter = setter;
            return this;
        }

        public Builder<T> available(boolean available) {
            option.available = available;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ? extends ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            option.controller = controller.apply(option);
            option.pendingValue = option.getter.get();
            return option;
        }
    }
}
