// Stand-in for Minecraft 1.21.1's Component.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent translatable(String key) {
        // The text is looked up once at creation; Minecraft looks it up on each read.
        return new MutableComponent(Language.getInstance().getOrDefault(key));
    }
}
