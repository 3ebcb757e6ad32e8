// Stand-in for Minecraft 1.21.1's HolderLookup (nothing is looked up here).
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
