package com.prinevex.arkobimobs.entity.renders;

import com.prinevex.arkobimobs.entity.customMobs.CustomWarden;

import net.minecraft.client.model.WardenModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client-only renderer that draws this mob with the vanilla warden model through the generic
 * renderer's own pose, tint and scale handling.
 */
@OnlyIn(Dist.CLIENT)
public class CustomWardenRenderer extends CustomGenericRenderer<CustomWarden, WardenModel<CustomWarden>> {

    // Textura de la entidad
    private static final ResourceLocation WARDEN_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/warden/warden.png");

    public CustomWardenRenderer(EntityRendererProvider.Context context) {

        // Ponemos la sombra del Generic con el Modelo que hemos extendido, y la cargamos con su capa base, y ponemos la sombra en 0,5
        super(context, new WardenModel<CustomWarden>(context.bakeLayer(ModelLayers.WARDEN)), 0.5f);
    }
    // Obtenemos su localizador cargado
    @Override
    public ResourceLocation getTextureLocation(CustomWarden entity) {
        // Every instance gets the same vanilla warden texture. The generic render pass draws it as
        // the cutout base layer.
        return WARDEN_LOCATION;
    }
}
