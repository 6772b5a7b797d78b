package dev.isxander.yacl3.config.v2.api.serializer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.ConfigSerializer;
import dev.isxander.yacl3.config.v2.api.SerialEntry;

/**
 * Stand-in for YACL's Gson serializer: each @SerialEntry field of the handler's instance is a
 * member of one JSON object in the file. Loading sets the fields the file has and keeps the others.
 */
public class GsonConfigSerializerBuilder<T> {
    private final ConfigClassHandler<T> config;
    private Path path;
    /** Formats are typed by hand in the file, so an "&" is written as it is, not escaped. */
    private GsonBuilder gsonBuilder = new GsonBuilder().disableHtmlEscaping();

    private GsonConfigSerializerBuilder(ConfigClassHandler<T> config) {
        this.config = config;
    }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> config) {
        return new GsonConfigSerializerBuilder<>(config);
    }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }

    public GsonConfigSerializerBuilder<T> appendGsonBuilder(UnaryOperator<GsonBuilder> append) {
        gsonBuilder = append.apply(gsonBuilder);
        return this;
    }

    /**
     * Gson reads leniently, so a JSON5 file's comments, bare names and single quotes load as they
     * are; the file is written as plain JSON, which JSON5 includes.
     */
    public GsonConfigSerializerBuilder<T> setJson5(boolean json5) {
        return this;
    }

    public ConfigSerializer<T> build() {
        final Gson gson = gsonBuilder.create();
        final T instance = config.instance();
        final List<Field> entries = Arrays.stream(instance.getClass().getFields())
                .filter(field -> field.isAnnotationPresent(SerialEntry.class)).toList();
        return new ConfigSerializer<>() {
            @Override
            public void save() {
                final JsonObject json = new JsonObject();
                try {
                    for (Field field : entries) {
                        json.add(field.getName(), gson.toJsonTree(field.get(instance), field.getGenericType()));
                    }
                    Files.createDirectories(path.getParent());
                    Files.writeString(path, gson.toJson(json));
                } catch (IOException | IllegalAccessException e) {
                    throw new IllegalStateException("Could not save " + path, e);
                }
            }

            /** A missing file is written with the values the instance has; a broken one changes nothing. */
            @Override
            public void load() {
                if (!Files.exists(path)) {
                    save();
                    return;
                }
                try {
                    final JsonObject json = gson.fromJson(Files.readString(path), JsonObject.class);
                    for (Field field : entries) {
                        if (json.has(field.getName())) {
                            field.set(instance, gson.fromJson(json.get(field.getName()), field.getGenericType()));
                        }
                    }
                } catch (IOException | JsonParseException | IllegalAccessException e) {
                    System.err.println("Could not load " + path + ": " + e.getMessage());
                }
            }
        };
    }
}
