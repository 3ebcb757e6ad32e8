package com.prinevex.arkobimobs.entity.renders;

import com.prinevex.arkobimobs.entity.ColorableMob;
import com.prinevex.arkobimobs.entity.IsCanBaby;
import com.prinevex.arkobimobs.entity.MultiTextureMob;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Mob;

/**
 * Replaces the standard mob render with its own pose, colour tint, hurt tint and scale. Subclasses
 * supply the model and override getTextureLocation.
 */
public class CustomGenericRenderer<T extends Mob ,M extends EntityModel<T>> extends MobRenderer<T,M> {

    private static final ResourceLocation LOCATION = ResourceLocation.withDefaultNamespace("");
    public CustomGenericRenderer(EntityRendererProvider.Context p, M entityModel, float shadowRadius) {
        super(p, entityModel, shadowRadius);
    }

    /**
     * Draws the model once more for each extra texture. Index i pairs texture i with
     * getColorForTexture(i), always at full alpha. An empty array draws nothing.
     */
    protected void renderExtraTextures(MultiTextureMob entity, T mob, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Obtener diferentes texturas

        ResourceLocation[] extraTextures = entity.getExtraTextures();

        // Ahora, comenzamos a aplicar las texturas, abrimos un bucle para cargarlas, mientras "i" Tenga texturas por cargar no hemos acabado
        for (int i = 0; i < extraTextures.length; i++) {

            ResourceLocation newTxt = extraTextures[i];

            int color = entity.getColorForTexture(i);

            // The top byte of the colour is ignored. For example, 0xFF8000 gives red 1.0, green
            // about 0.502 and blue 0.0.
            float red = ((color >> 16) & 0xFF) / 255f;
            float green = ((color >> 8) & 0xFF) / 255f;
            float blue = (color & 0xFF) / 255f;

            // Ahora renderizamos la textura extra o la/las nuevas texturas...
            poseStack.pushPose();

            // Ahora creamos un nuevo enlazador de vertices, para saber que formato tiene, cargando la textura actualemnte
            VertexConsumer extraVertexConsumer = buffer.getBuffer(RenderType.entityCutout(newTxt));

            // Tenemos que renderizar el modelo con la nueva textura
            this.model.renderToBuffer(poseStack, extraVertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, FastColor.ARGB32.colorFromFloat(1.0f, red, green, blue));
            poseStack.popPose();
        }
    }
    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return LOCATION;
    }

    @Override
    public void render(T mob, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {


        float walkSpeed = mob.walkAnimation.speed();
        float walkPosition = mob.walkAnimation.position();

        // Partial ticks keep the animation smooth between game ticks.
        float ageInTicks = mob.tickCount + partialTicks;

        // Head yaw is passed relative to the body, not as a world angle.
        float netHeadYaw = mob.getYHeadRot() - mob.getYRot();
        float headPitch = mob.getXRot();

        // Aqu\u00ed se establecen los \u00e1ngulos de animaci\u00f3n
        // 'setupAnim' se encarga de actualizar la posici\u00f3n de las partes del modelo en funci\u00f3n de
        // los par\u00e1metros proporcionados (velocidad de movimiento, posici\u00f3n, rotaci\u00f3n).

        this.getModel().prepareMobModel(mob, walkPosition, walkSpeed, partialTicks);
        this.getModel().setupAnim(mob, walkPosition, walkSpeed, ageInTicks, netHeadYaw, headPitch);
        // White leaves the texture unchanged. Only a ColorableMob replaces it, and any alpha byte
        // in that colour is dropped.
        int color = 0xFFFFFF;

        if (mob instanceof ColorableMob colorableMob) {

            color = colorableMob.getColor();
        }

        // Separamos el color en sus componentes RGB
        float red = ((color >> 16) & 0xFF) / 255f;
        float green = ((color >> 8) & 0xFF) / 255f;
        float blue = ((color) & 0xFF) / 255f;

        // Al recibir da\u00f1o se ti\u00f1e hacia el rojo: se sube el rojo y se bajan el verde y el azul seg\u00fan hurtTime (en factor de 0.1)
        float hurtTickFactor = mob.hurtTime * 0.1F;
        // With hurtTime 5 on white, the factor is 0.5, giving red 1.0, green 0.5 and blue 0.5. At
        // hurtTime 0 the colour stays as it is.
        red = red + (1.0F - red) * hurtTickFactor;
        green = green * (1.0F - hurtTickFactor);
        blue = blue * (1.0F - hurtTickFactor);


        float scale = mob.getScale();

        if(mob instanceof IsCanBaby myMob){

            // A mob for which isCanBaby is true is drawn 1.7 times its scale, so 1.0 becomes 1.7.
            scale = myMob.isCanBaby()?scale * 1.7F:scale;
        }

        // The matching popPose undoes every transform below, so later renderers get the stack back
        // unchanged.
        poseStack.pushPose();

        poseStack.mulPose(Axis.YP.rotationDegrees(180.0f - mob.getYRot()));

        poseStack.scale(scale,scale,scale);

        // This flip and the offset come after the scale, so the offset is in the scaled, flipped
        // space and grows with the scale.
        poseStack.scale(-1.0f, -1.0f, 1.0f);
        poseStack.translate(0.0, -1.501f, 0.0); // Para que el mob baje del aire


        // The cutout render type discards transparent texels instead of blending them.
        VertexConsumer vertexconsumer = buffer.getBuffer(RenderType.entityCutout(this.getTextureLocation(mob)));

        // Aplicar las texturas normales...
        this.getModel().renderToBuffer(poseStack, vertexconsumer, packedLight, OverlayTexture.NO_OVERLAY, FastColor.ARGB32.colorFromFloat(1.0f, red, green, blue));

        poseStack.popPose();

    }
}
