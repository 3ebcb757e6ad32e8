// Stand-in for Minecraft 1.21.1's VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.RenderType;

/**
 * Minecraft's VertexConsumer is an interface that takes vertices; this stub takes none.
 */
public class VertexConsumer {
    private final RenderType renderType;

    public VertexConsumer(RenderType renderType) {
        this.renderType = renderType;
    }

    @Override
    public String toString() {
        return renderType.toString();
    }
}
