/*
 * Boots one game per JVM in a temporary directory and gives the tests shared helpers around its
 * single server and overworld. reset() and config() restart that same server, so state carries
 * over from one test to the next unless reset() runs first. join() and summon() place players and
 * mobs at height 64, load() overwrites one saved value of a mob, and out() captures what the game
 * prints so tests can compare it line by line.
 */
package com.prinevex.arkobimobs;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.prinevex.arkobimobs.level.ModAttachments;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.neoforged.neoforge.registries.DeferredHolder;

/** The stand-in game, booted once per JVM as the example host boots it, and what the tests do in it. */
public final class TestGame {
    public static final Minecraft MC;
    public static final MinecraftServer SERVER;
    public static final ServerLevel LEVEL;
    public static final Path CONFIG;

    static {
        try {
            Path gameDir = Files.createTempDirectory("arkobimobs");
            // ConfigTest and config() read this exact path, so it must be the file the mod writes.
            CONFIG = gameDir.resolve("config/arkobiMobs-common1.toml");
            MC = Minecraft.boot(gameDir);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        SERVER = MC.getSingleplayerServer();
        LEVEL = SERVER.overworld();
    }

    /** An empty world and the default config, as after a restart without the config file. */
    public static void reset() {
        // Walks a copy so that removing entities cannot disturb the list being iterated; players
        // leave through the player list rather than the level.
        for (Entity entity : List.copyOf(LEVEL.getAllEntities())) {
            if (entity instanceof ServerPlayer player) SERVER.getPlayerList().remove(player);
            else LEVEL.removeEntity(entity);
        }
        CONFIG.toFile().delete();
        // With the file gone, the restart writes the default config afresh.
        SERVER.restart();
    }

    /** Edits the config file (pairs of "section.key", value; a null value removes the key), then restarts. */
    public static void config(Object... pathsAndValues) {
        try (CommentedFileConfig file = CommentedFileConfig.builder(CONFIG, TomlFormat.instance()).sync().build()) {
            file.load();
            // Arguments come in key, value pairs read at i and i + 1; loading the file first keeps
            // every key that is not named.
            for (int i = 0; i < pathsAndValues.length; i += 2) {
                if (pathsAndValues[i + 1] == null) file.remove((String) pathsAndValues[i]);
                else file.set((String) pathsAndValues[i], pathsAndValues[i + 1]);
            }
            file.save();
        }
        SERVER.restart();
    }

    public static ServerPlayer join(String name, double x, double z, int level) {
        ServerPlayer player = new ServerPlayer(SERVER, LEVEL, name);
        player.setPos(x, 64, z);
        // The level is set before placeNewPlayer, so whatever the join triggers already sees it.
        player.getData(ModAttachments.PLAYER_LEVEL.get()).setLevel(level);
        SERVER.getPlayerList().placeNewPlayer(player);
        return player;
    }

    public static <T extends Mob> T summon(DeferredHolder<EntityType<?>, EntityType<T>> type, double x, double z) {
        T mob = type.get().create(LEVEL);
        mob.setPos(x, 64, z);
        LEVEL.addFreshEntity(mob);
        return mob;
    }

    /** Sets saved values of a mob, as loading it does: "MobLevel", "CustomColor"... */
    public static <T extends Mob> T load(T mob, String key, int value) {
        // Round-trips the mob through its own save, so only the one key changes and the rest of
        // its state is kept.
        CompoundTag tag = mob.saveWithoutId(new CompoundTag());
        tag.putInt(key, value);
        mob.load(tag);
        return mob;
    }

    public static String out(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Using UTF-8 on both ends keeps accented text intact; the finally block restores
        // System.out even if the action throws.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
