// Stand-in for Minecraft 1.21.1's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/**
 * Only four layers, each without Minecraft's "main" layer name.
 */
public class ModelLayers {
    public static final ModelLayerLocation BLAZE = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("blaze"));
    public static final ModelLayerLocation SKELETON = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("skeleton"));
    public static final ModelLayerLocation WARDEN = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("warden"));
    public static final ModelLayerLocation ZOMBIE = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("zombie"));
}
