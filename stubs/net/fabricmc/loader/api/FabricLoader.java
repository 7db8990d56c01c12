// Stand-in for Fabric Loader's API: only the config folder, which the stand-in loader points at its
// game folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path gameDir = Path.of(".");

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    /**
     * Fabric's own API has no setter.
     */
    public void setGameDir(Path gameDir) {
        this.gameDir = gameDir;
    }
}
