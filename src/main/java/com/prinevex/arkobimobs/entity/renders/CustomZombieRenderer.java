package com.prinevex.arkobimobs.entity.renders;

import com.prinevex.arkobimobs.entity.customMobs.CustomZombie;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client-only renderer that draws this mob with the vanilla zombie model through the generic
 * renderer's own pose, tint and scale handling.
 */
@OnlyIn(Dist.CLIENT)
public class CustomZombieRenderer extends CustomGenericRenderer<CustomZombie, ZombieModel<CustomZombie>> {

    // Textura de la entidad
    private static final ResourceLocation ZOMBIE_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/zombie/zombie.png");

    public CustomZombieRenderer(EntityRendererProvider.Context context) {

        // Ponemos la sombra del Generic con el Modelo que hemos extendido, y la cargamos con su capa base, y ponemos la sombra en 0,5
        super(context, new ZombieModel<CustomZombie>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5f);
    }
    // Obtenemos su localizador cargado
    @Override
    public ResourceLocation getTextureLocation(CustomZombie entity) {
        // Every instance gets the same vanilla zombie texture. The generic render pass draws it as
        // the cutout base layer.
        return ZOMBIE_LOCATION;
    }
}
