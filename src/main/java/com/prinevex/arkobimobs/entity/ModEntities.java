/*
 * Declares four custom monster entity types through a deferred register and supplies the event
 * handlers that give each type its attributes and renderer. The holders are lazy: they resolve
 * only after register has attached ENTITIES to the mod bus and the registry event has run. For
 * that reason the holders are read only inside the attribute and renderer events, never while the
 * class loads. Each custom type reuses the vanilla attribute set of the matching monster, so its
 * base stats start from that monster's values.
 */
package com.prinevex.arkobimobs.entity;

import com.prinevex.arkobimobs.ArkobidungeonsMod;
import com.prinevex.arkobimobs.entity.customMobs.CustomBlaze;
import com.prinevex.arkobimobs.entity.customMobs.CustomSkeleton;
import com.prinevex.arkobimobs.entity.customMobs.CustomWarden;
import com.prinevex.arkobimobs.entity.customMobs.CustomZombie;
import com.prinevex.arkobimobs.entity.renders.CustomBlazeRenderer;
import com.prinevex.arkobimobs.entity.renders.CustomSkeletonRenderer;
import com.prinevex.arkobimobs.entity.renders.CustomWardenRenderer;
import com.prinevex.arkobimobs.entity.renders.CustomZombieRenderer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {

    /**
     * Entries get the mod id as namespace, so "custom_blaze" becomes arkobimobs:custom_blaze.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, ArkobidungeonsMod.MOD_ID);

    /**
     * The id passed to build matches the registry name. The same pattern is repeated for each of
     * the four types.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CustomBlaze>> CUSTOM_BLAZE =
            ENTITIES.register("custom_blaze", () ->
                    EntityType.Builder.of(CustomBlaze::new, MobCategory.MONSTER)
                            .fireImmune()
                            .build("custom_blaze")
            );

    public static final DeferredHolder<EntityType<?>, EntityType<CustomWarden>> CUSTOM_WARDEN =
            ENTITIES.register("custom_warden", () ->
                    EntityType.Builder.of(CustomWarden::new, MobCategory.MONSTER)
                            .fireImmune()
                            .build("custom_warden")
            );

    /**
     * All four types, this zombie included, are built fireImmune, so they take no fire damage.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CustomZombie>> CUSTOM_ZOMBIE =
            ENTITIES.register("custom_zombie", () ->
                    EntityType.Builder.of(CustomZombie::new, MobCategory.MONSTER)
                            .fireImmune()
                            .build("custom_zombie")
            );

    public static final DeferredHolder<EntityType<?>, EntityType<CustomSkeleton>> CUSTOM_SKELETON =
            ENTITIES.register("custom_skeleton", () ->
                    EntityType.Builder.of(CustomSkeleton::new, MobCategory.MONSTER)
                            .fireImmune()
                            .build("custom_skeleton")
            );

    /**
     * Call this once, with the mod bus, during construction. Without it the holders never bind,
     * and their get calls in the handlers fail.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }

    /**
     * Registra los atributos (vida, daño, etc) de cada entidad en NeoForge.
     * Se llama desde el event bus del mod.
     */
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each type gets a fresh build of the vanilla builder. Changing one mob's stats means
        // changing the builder used on its line.
        event.put(CUSTOM_BLAZE.get(), Blaze.createAttributes().build());
        event.put(CUSTOM_WARDEN.get(), Warden.createAttributes().build());
        event.put(CUSTOM_ZOMBIE.get(), Zombie.createAttributes().build());
        event.put(CUSTOM_SKELETON.get(), Skeleton.createAttributes().build());
    }

    /**
     * Registra los renderers 3D de cada entidad en NeoForge.
     * Solo se llama en cliente.
     */
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each renderer constructor is passed as the factory that receives the renderer context.
        // The renderer is registered against the resolved entity type.
        event.registerEntityRenderer(CUSTOM_BLAZE.get(), CustomBlazeRenderer::new);
        event.registerEntityRenderer(CUSTOM_WARDEN.get(), CustomWardenRenderer::new);
        event.registerEntityRenderer(CUSTOM_ZOMBIE.get(), CustomZombieRenderer::new);
        event.registerEntityRenderer(CUSTOM_SKELETON.get(), CustomSkeletonRenderer::new);
    }
}
