// Stand-in for Minecraft 1.21.1's SkeletonModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class SkeletonModel<T extends Entity> extends EntityModel<T> {
    /**
     * The root is ignored, while Minecraft's reads its parts.
     */
    public SkeletonModel(ModelPart root) {
    }
}
