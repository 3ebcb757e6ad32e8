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
import net.minecraft.world.entity.Mob;

public class CustomGenericRenderer<T extends Mob ,M extends EntityModel<T>> extends MobRenderer<T,M> {

    private static final ResourceLocation LOCATION = new ResourceLocation("");
    public CustomGenericRenderer(EntityRendererProvider.Context p, M entityModel, float shadowRadius) {
        super(p, entityModel, shadowRadius);
    }

    protected void renderExtraTextures(MultiTextureMob entity, T mob, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Obtener diferentes texturas

        ResourceLocation[] extraTextures = entity.getExtraTextures();

        // Ahora, comenzamos a aplicar las texturas, abrimos un bucle para cargarlas, mientras "i" Tenga texturas por cargar no hemos acabado
        for (int i = 0; i < extraTextures.length; i++) {

            ResourceLocation newTxt = extraTextures[i];

            int color = entity.getColorForTexture(i);

            float red = ((color >> 16) & 0xFF) / 255f;
            float green = ((color >> 8) & 0xFF) / 255f;
            float blue = (color & 0xFF) / 255f;

            // Ahora renderizamos la textura extra o la/las nuevas texturas...
            poseStack.m_85836_();

            // Ahora creamos un nuevo enlazador de vertices, para saber que formato tiene, cargando la textura actualemnte
            VertexConsumer extraVertexConsumer = buffer.m_6299_(RenderType.m_110452_(newTxt));

            // Tenemos que renderizar el modelo con la nueva textura
            this.f_115290_.m_7695_(poseStack, extraVertexConsumer, packedLight, OverlayTexture.f_118083_, red, green, blue, 1.0f);
            poseStack.m_85849_();
        }
    }
    @Override
    public ResourceLocation m_5478_(T p_114482_) {
        return LOCATION;
    }

    @Override
    public void m_7392_(T mob, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {


        float f0 = mob.f_267362_.m_267731_();
        float f1 = mob.f_267362_.m_267756_();

        float f2 = (float) mob.f_19797_ + partialTicks;

        float f4 = mob.m_146908_();
        float f5 = mob.m_146909_();

        // Aqu\u00ed se establecen los \u00e1ngulos de animaci\u00f3n
        // 'setupAnim' se encarga de actualizar la posici\u00f3n de las partes del modelo en funci\u00f3n de
        // los par\u00e1metros proporcionados (velocidad de movimiento, posici\u00f3n, rotaci\u00f3n).

        (this.m_7200_()).m_6839_(mob, f1, f0, partialTicks);
        this.m_7200_().m_6973_(mob, f1, f0, f2, f4, f5);
        int color = 0xFFFFFF;

        if (mob instanceof ColorableMob colorableMob) {

            color = colorableMob.getColor();
        }

        // Separamos el color en sus componentes RGB
        float red = ((color >> 16) & 0xFF) / 255f;
        float green = ((color >> 8) & 0xFF) / 255f;
        float blue = ((color) & 0xFF) / 255f;

        // Al recibir da\u00f1o se ti\u00f1e hacia el rojo: se sube el rojo y se bajan el verde y el azul seg\u00fan hurtTime (en factor de 0.1)
        float hurtTickFactor = mob.f_20916_ * 0.1F;
        red = red + (1.0F - red) * hurtTickFactor;
        green = green * (1.0F - hurtTickFactor);
        blue = blue * (1.0F - hurtTickFactor);


        float scale = mob.m_6134_();

        if(mob instanceof IsCanBaby myMob){

            scale = myMob.isCanBaby()?scale * 1.7F:scale;
        }

        poseStack.m_85836_();

        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f - mob.m_146908_()));

        poseStack.m_85841_(scale,scale,scale);

        poseStack.m_85841_(-1.0f, -1.0f, 1.0f);
        poseStack.m_85837_(0.0, -1.501f, 0.0); // Para que el mob baje del aire


        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110452_(this.m_5478_(mob)));

        // Aplicar las texturas normales...
        this.m_7200_().m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, red, green, blue, 1.0f);

        poseStack.m_85849_();

    }
}
