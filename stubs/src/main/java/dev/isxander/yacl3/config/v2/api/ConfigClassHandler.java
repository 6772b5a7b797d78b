package dev.isxander.yacl3.config.v2.api;

import java.util.function.Function;

import net.minecraft.resources.Identifier;

/**
 * Stand-in for YACL's ConfigClassHandler: one live instance of the config class, made with its
 * defaults when the handler is built. Loading fills that same instance.
 */
public class ConfigClassHandler<T> {
    private final T instance;
    private ConfigSerializer<T> serializer;

    private ConfigClassHandler(T instance) {
        this.instance = instance;
    }

    public static <T> Builder<T> createBuilder(Class<T> configClass) {
        return new Builder<>(configClass);
    }

    public T instance() {
        return instance;
    }

    public void load() {
        serializer.load();
    }

    public void save() {
        serializer.save();
    }

    public static class Builder<T> {
        private final Class<T> configClass;
        private Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer;

        private Builder(Class<T> configClass) {
            this.configClass = configClass;
        }

        /** The id names the config to other mods; the stand-in has none to tell. */
        public Builder<T> id(Identifier id) {
            return this;
        }

        public Builder<T> serializer(Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
            this.serializer = serializer;
            return this;
        }

        public ConfigClassHandler<T> build() {
            try {
                final ConfigClassHandler<T> handler = new ConfigClassHandler<>(configClass.getConstructor().newInstance());
                handler.serializer = serializer.apply(handler);
                return handler;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not make " + configClass, e);
            }
        }
    }
}
