/*
 * Unlike the game, which loads the chosen language through its resource manager and reloads it,
 * this table is built once, on first lookup, from the en_us files on the classpath.
 */
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URI;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/** Stand-in for Minecraft's language table: every assets/NAMESPACE/lang/en_us.json on the classpath. */
final class Language {
    private static Map<String, String> table;

    static synchronized String get(String key) {
        if (table == null) {
            table = new HashMap<>();
            try {
                for (var url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    final URI uri = url.toURI();
                    if (uri.getScheme().equals("jar")) {
                        try {
                            FileSystems.newFileSystem(uri, Map.of());
                        } catch (FileSystemAlreadyExistsException ignored) {
                            // Opened for an earlier lookup.
                        }
                    }
                    try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
                        for (Path lang : namespaces.map(n -> n.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                            table.putAll(new Gson().fromJson(Files.readString(lang), new TypeToken<Map<String, String>>() {}.getType()));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Could not read the language files", e);
            }
        }
        return table.getOrDefault(key, key);
    }
}
