package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in for Fabric Loader: finds each fabric.mod.json on the classpath and makes its
 * entrypoints. The game directory is run/, or the one the gameDir system property names.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Path gameDir = Path.of(System.getProperty("gameDir", "run"));
    private final List<ModContainer> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (var url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                mods.add(new ModContainer(Path.of(url.toURI())));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the mods", e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public Optional<ModContainer> getModContainer(String id) {
        return mods.stream().filter(mod -> mod.metadata.get("id").getAsString().equals(id)).findFirst();
    }

    /** One new instance for each class that a mod names under the key, in the order they are named. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        final List<T> entrypoints = new ArrayList<>();
        for (ModContainer mod : mods) {
            final var named = mod.metadata.getAsJsonObject("entrypoints").getAsJsonArray(key);
            if (named == null) continue;
            for (var name : named) {
                try {
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not make entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }
}
