// Stand-in for Minecraft 1.21.1's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    /**
     * A new object on each call, unlike Minecraft's memoized one.
     */
    public static RenderType entityCutout(ResourceLocation texture) {
        return new RenderType("entity_cutout(" + texture + ")");
    }

    @Override
    public String toString() {
        return name;
    }
}
