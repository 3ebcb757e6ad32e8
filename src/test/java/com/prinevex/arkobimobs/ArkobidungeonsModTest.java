/*
 * Checks, after one reset of the test game, that the mod registered each of its four custom mobs
 * under arkobimobs:custom_<name>, bound each to its own renderer, gave each working attributes,
 * registered the player-level attachment and wrote its config file. The four lists are read by the
 * same index, so a renderer class, a display name and a holder must sit at the same position in
 * each.
 */
package com.prinevex.arkobimobs;

import static com.prinevex.arkobimobs.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.prinevex.arkobimobs.entity.ModEntities;
import com.prinevex.arkobimobs.entity.renders.CustomBlazeRenderer;
import com.prinevex.arkobimobs.entity.renders.CustomSkeletonRenderer;
import com.prinevex.arkobimobs.entity.renders.CustomWardenRenderer;
import com.prinevex.arkobimobs.entity.renders.CustomZombieRenderer;
import com.prinevex.arkobimobs.level.ModAttachments;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class ArkobidungeonsModTest {

    @Test
    void loadingRegistersTheMobsTheirRenderersTheAttachmentAndTheConfig() {
        reset();
        // Builds the renderer map the client uses, so each mob type can be looked up to find the
        // renderer class bound to it.
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        List<Class<?>> rendererTypes = List.of(CustomBlazeRenderer.class, CustomWardenRenderer.class,
                CustomZombieRenderer.class, CustomSkeletonRenderer.class);
        List<String> names = List.of("Blaze", "Warden", "Zombie", "Skeleton");
        var holders = List.of(ModEntities.CUSTOM_BLAZE, ModEntities.CUSTOM_WARDEN, ModEntities.CUSTOM_ZOMBIE, ModEntities.CUSTOM_SKELETON);
        for (int i = 0; i < holders.size(); i++) {
            // For i = 0 the lowercased name gives the id arkobimobs:custom_blaze, which must
            // resolve to the same type that CUSTOM_BLAZE holds.
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("arkobimobs",
                    "custom_" + names.get(i).toLowerCase()));
            assertSame(holders.get(i).get(), type);
            assertInstanceOf(rendererTypes.get(i), renderers.get(type));
            // attributes registered: the mob can be built; its name comes from its registry id
            assertEquals(names.get(i), type.create(LEVEL).getDisplayName().getString());
        }
        assertSame(ModAttachments.PLAYER_LEVEL.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(
                ResourceLocation.fromNamespaceAndPath("arkobimobs", "player_level")));
        // reset() deletes the file and then restarts, so the file existing shows that the restart
        // writes a default config.
        assertTrue(Files.exists(CONFIG));
    }
}
