package com.prinevex.arkobimobs.entity.renders;

import com.prinevex.arkobimobs.entity.customMobs.CustomBlaze;

import net.minecraft.client.model.BlazeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CustomBlazeRenderer extends CustomGenericRenderer<CustomBlaze, BlazeModel<CustomBlaze>> {

    // Textura de la entidad
    private static final ResourceLocation BLAZE_LOCATION = new ResourceLocation("textures/entity/blaze.png");

    public CustomBlazeRenderer(EntityRendererProvider.Context context) {

        // Ponemos la sombra del Generic con el Modelo que hemos extendido, y la cargamos con su capa base, y ponemos la sombra en 0,5
        super(context, new BlazeModel<CustomBlaze>(context.m_174023_(ModelLayers.f_171270_)), 0.5f);
    }
    // Obtenemos su localizador cargado
    @Override
    public ResourceLocation m_5478_(CustomBlaze p_114482_) {
        return BLAZE_LOCATION;
    }
}
