package net.fabricmc.loader.api;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Stand-in for Fabric Loader's ModContainer: a mod's fabric.mod.json and the files beside it. */
public class ModContainer {
    private final Path root;
    final JsonObject metadata;

    ModContainer(Path modJson) throws IOException {
        root = modJson.getParent();
        metadata = JsonParser.parseString(Files.readString(modJson)).getAsJsonObject();
    }

    public Optional<Path> findPath(String file) {
        return Optional.of(root.resolve(file)).filter(Files::exists);
    }
}
