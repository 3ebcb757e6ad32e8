// Stand-in for Minecraft 1.21.1's Language.
package net.minecraft.locale;

import java.util.Map;

public class Language {
    /**
     * Starts empty, so each key returns itself until inject; Minecraft's default loads English
     * strings.
     */
    private static Language instance = new Language(Map.of());
    private final Map<String, String> storage;

    public Language(Map<String, String> storage) {
        this.storage = storage;
    }

    public static Language getInstance() { return instance; }

    public static void inject(Language language) {
        instance = language;
    }

    public String getOrDefault(String key) {
        return storage.getOrDefault(key, key);
    }
}
