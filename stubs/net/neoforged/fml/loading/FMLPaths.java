// Stand-in for NeoForge 21.1's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    /**
     * NeoForge also defines GAMEDIR and MODSDIR.
     */
    CONFIGDIR;

    private Path path;

    public static void loadAbsolutePaths(Path gameDir) {
        CONFIGDIR.path = gameDir.toAbsolutePath().resolve("config");
    }

    public Path get() { return path; }
}
