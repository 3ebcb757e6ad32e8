package com.prinevex.arkobimobs.entity.renders;

import com.prinevex.arkobimobs.entity.customMobs.CustomSkeleton;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client-only renderer that draws this mob with the vanilla skeleton model, baked from its
 * standard layer, through the generic renderer's pose, tint and scale handling.
 */
@OnlyIn(Dist.CLIENT)
public class CustomSkeletonRenderer extends CustomGenericRenderer<CustomSkeleton, SkeletonModel<CustomSkeleton>> {

    // Textura de la entidad
    private static final ResourceLocation SKELETON_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/skeleton/skeleton.png");

    public CustomSkeletonRenderer(EntityRendererProvider.Context context) {

        // Ponemos la sombra del Generic con el Modelo que hemos extendido, y la cargamos con su capa base, y ponemos la sombra en 0,5
        super(context, new SkeletonModel<CustomSkeleton>(context.bakeLayer(ModelLayers.SKELETON)), 0.5f);
    }
    // Obtenemos su localizador cargado
    @Override
    public ResourceLocation getTextureLocation(CustomSkeleton entity) {
        // Every instance gets the same vanilla skeleton texture. The generic render pass draws it
        // as the cutout base layer.
        return SKELETON_LOCATION;
    }
}
