// Stand-in for Minecraft 1.21.1's client with NeoForge's mod loading: boot, sounds, frames.
package net.minecraft.client;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel level;
    private MinecraftServer singleplayerServer;
    private final SoundManager soundManager = new SoundManager();
    private Map<EntityType<?>, EntityRenderer<?>> renderers;

    public static Minecraft getInstance() { return instance; }
    public SoundManager getSoundManager() { return soundManager; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    // Loads the mod named by META-INF/neoforge.mods.toml, posts the loading events, then starts the integrated server
    public static synchronized Minecraft boot(Path gameDir) throws Exception {
        if (instance != null) {
            return instance;
        }
        FMLPaths.loadAbsolutePaths(gameDir);
        instance = new Minecraft();
        List<Config> mods = new TomlParser().parse(resource("/META-INF/neoforge.mods.toml")).get("mods");
        String modId = mods.get(0).get("modId");
        // Only the first entry under mods is read, so only one mod loads; NeoForge loads every mod
        // the file lists.
        IEventBus modBus = BusBuilder.builder().build();
        // Only a public constructor taking exactly (ModContainer, IEventBus), in that order, is
        // found; NeoForge also accepts these arguments in other orders or subsets.
        findModClass(modId).getConstructor(ModContainer.class, IEventBus.class).newInstance(new ModContainer(), modBus);
        modBus.post(new RegisterEvent(BuiltInRegistries.ENTITY_TYPE));
        modBus.post(new RegisterEvent(NeoForgeRegistries.ATTACHMENT_TYPES));
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        // The mod's en_us.json alone becomes the language, whatever language is selected;
        // Minecraft merges vanilla's and every mod's files for the chosen language.
        Language.inject(new Language(new Gson().fromJson(resource("/assets/" + modId + "/lang/en_us.json"),
                new TypeToken<Map<String, String>>() { }.getType())));
        instance.singleplayerServer = new MinecraftServer();
        instance.level = new ClientLevel(instance.singleplayerServer.overworld());
        return instance;
    }

    private static InputStreamReader resource(String name) {
        return new InputStreamReader(Minecraft.class.getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    // The class annotated @Mod(modId) among the classes beside the mods.toml, as the loader's scan finds it
    private static Class<?> findModClass(String modId) throws Exception {
        Path root = Path.of(Minecraft.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Minecraft.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    return type;
                }
            }
        }
        throw new IllegalStateException("No @Mod class for " + modId);
    }

    // One frame: every entity that has a renderer is drawn
    @SuppressWarnings("unchecked")
    public void renderFrame() {
        if (renderers == null) {
            renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        }
        // Every entity is drawn with no distance or frustum check; Minecraft first asks each
        // renderer's shouldRender.
        for (Entity entity : level.entitiesForRendering()) {
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.getType());
            if (renderer != null) {
                renderer.render(entity, entity.getYRot(), 0.0F, new PoseStack(), VertexConsumer::new, 15728880);
            }
        }
    }
}
