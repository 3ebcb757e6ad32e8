// Stand-in for Minecraft 1.21.1's ChatFormatting.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    AQUA, GRAY, GREEN, RED, GOLD, WHITE, BOLD;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
