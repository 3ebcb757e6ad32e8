// Stand-in for Minecraft 1.21.1's ModelPart: a baked model (no geometry in the stand-in).
package net.minecraft.client.model.geom;

public class ModelPart {
}
