// Stand-in for Minecraft 1.21.1's EntityModel: drawing prints texture, ARGB colour, pose scale.
package net.minecraft.client.model;

import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.entity.Entity;

import org.joml.Vector3f;

public abstract class EntityModel<T extends Entity> {
    public void prepareMobModel(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }

    /**
     * Empty here, so a model may leave it out; in Minecraft setupAnim is abstract.
     */
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
    }

    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        Vector3f scale = poseStack.last().pose().getScale(new Vector3f());
        System.out.printf(Locale.ROOT, "[render] %s color %08X scale %.2f%n", buffer, color, scale.x);
    }
}
