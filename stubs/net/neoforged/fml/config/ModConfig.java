// Stand-in for NeoForge 21.1's ModConfig.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    final Type type;
    final ModConfigSpec spec;
    final String fileName;

    ModConfig(Type type, ModConfigSpec spec, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
    }

    /**
     * Only COMMON here; NeoForge also has CLIENT, SERVER and STARTUP.
     */
    public enum Type { COMMON }
}
