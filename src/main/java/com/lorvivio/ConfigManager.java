/*
 * Keeps one process-wide config: get loads it on first call and returns the cached object after
 * that, while load rereads the file and replaces the cache. When the file is absent, the defaults
 * are written there as indented JSON so they can be edited. I/O errors are rethrown unchecked.
 */
package com.lorvivio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads {@code lorvivio.json} from the loader's config folder, writing the defaults there when it is
 * missing.
 */
public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static AdventureConfig config;

    public static AdventureConfig get() {
        if (config == null) {
            load();
        }
        return config;
    }

    // Fields absent from the file keep their defaults.
    public static AdventureConfig load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("lorvivio.json");
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    config = GSON.fromJson(reader, AdventureConfig.class);
                }
            } else {
                config = new AdventureConfig();
                // Does nothing when the config folder already exists.
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(config));
            }
        } catch (IOException e) {
            // Rethrown unchecked so that get needs no throws clause.
            throw new UncheckedIOException(e);
        }
        return config;
    }
}
