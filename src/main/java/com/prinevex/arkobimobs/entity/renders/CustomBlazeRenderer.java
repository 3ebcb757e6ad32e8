package com.prinevex.arkobimobs.entity.renders;

import com.prinevex.arkobimobs.entity.customMobs.CustomBlaze;

import net.minecraft.client.model.BlazeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client-only renderer that draws this mob with the vanilla blaze model through the generic
 * renderer's own pose, tint and scale handling.
 */
@OnlyIn(Dist.CLIENT)
public class CustomBlazeRenderer extends CustomGenericRenderer<CustomBlaze, BlazeModel<CustomBlaze>> {

    // Textura de la entidad
    private static final ResourceLocation BLAZE_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/blaze.png");

    public CustomBlazeRenderer(EntityRendererProvider.Context context) {

        // Ponemos la sombra del Generic con el Modelo que hemos extendido, y la cargamos con su capa base, y ponemos la sombra en 0,5
        super(context, new BlazeModel<CustomBlaze>(context.bakeLayer(ModelLayers.BLAZE)), 0.5f);
    }
    // Obtenemos su localizador cargado
    @Override
    public ResourceLocation getTextureLocation(CustomBlaze entity) {
        // Every instance gets the same vanilla blaze texture. The generic render pass draws it as
        // the cutout base layer.
        return BLAZE_LOCATION;
    }
}
