// Stand-in for NeoForge 21.1's ConfigTracker: reads, corrects and saves config files (night-config).
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new ArrayList<>();

    // Loaded, or written with its defaults, at once
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        ModConfig config = new ModConfig(type, spec, fileName);
        configs.add(config);
        loadConfig(config, FMLPaths.CONFIGDIR.get());
    }

    public void loadConfigs(ModConfig.Type type, Path configBasePath) {
        configs.stream().filter(config -> config.type == type).forEach(config -> loadConfig(config, configBasePath));
    }

    private static void loadConfig(ModConfig config, Path configBasePath) {
        try {
            Files.createDirectories(configBasePath);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Path path = configBasePath.resolve(config.fileName);
        // Loads, corrects and closes the file in one pass; NeoForge also posts a ModConfigEvent
        // once a config has loaded, which this stub never does.
        try (CommentedFileConfig file = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            file.load();
            if (config.spec.correct(file) > 0) file.save();
        }
    }
}
