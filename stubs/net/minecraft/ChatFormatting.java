// Stand-in for Minecraft 1.21.1's ChatFormatting: the colours and styles the mod uses.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    AQUA, GRAY, GREEN, RED, GOLD, WHITE, BOLD;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
