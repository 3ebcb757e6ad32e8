// The example host (no game class): boots the stand-in game with the mod in run/, then plays console lines
// from standard input until "stop" or their end. README.md lists the lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.AABB;

public class Main {
    /**
     * The arguments are ignored and the game directory is always run; Minecraft's client main
     * reads such settings from its launch options.
     */
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = Minecraft.boot(Path.of("run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                if (!line.isBlank()) run(minecraft, line.trim(), line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("[error] " + line + ": " + e);
            }
        }
    }

    private static void run(Minecraft minecraft, String line, String[] w) {
        MinecraftServer server = minecraft.getSingleplayerServer();
        ServerLevel level = server.overworld();
        switch (w[0]) {
            case "join" -> {
                ServerPlayer player = new ServerPlayer(server, level, w[1]);
                player.setPos(num(w[2]), num(w[3]), num(w[4]));
                server.getPlayerList().placeNewPlayer(player);
            }
            case "summon", "spawner" -> {
                Mob mob = (Mob) BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(
                        w[1].contains(":") ? w[1] : "arkobimobs:" + w[1])).create(level);
                mob.setPos(num(w[2]), num(w[3]), num(w[4]));
                if (w[0].equals("spawner") && !mob.checkSpawnRules(level, MobSpawnType.SPAWNER)) {
                    System.out.println("[spawner] " + w[1] + " may not spawn there");
                    return;
                }
                level.addFreshEntity(mob);
                System.out.printf(Locale.ROOT, "Summoned new %s: health %.1f / %.1f, armor %.1f, attack %.1f, scale %.2f%n",
                        mob.getDisplayName().getString(), mob.getHealth(), mob.getMaxHealth(),
                        mob.getAttribute(Attributes.ARMOR).getValue(), mob.getAttribute(Attributes.ATTACK_DAMAGE).getValue(),
                        mob.getScale());
            }
            case "attack" -> {
                ServerPlayer player = player(server, w[1]);
                Mob mob = level.getEntitiesOfClass(Mob.class, new AABB(player.blockPosition()).inflate(1000), e -> true)
                        .stream().min(Comparator.comparingDouble(e -> e.distanceToSqr(player))).orElseThrow();
                mob.hurt(new DamageSource(player), (float) num(w[2]));
                System.out.printf(Locale.ROOT, "[attack] %s: %.1f / %.1f%n", mob.getDisplayName().getString(),
                        mob.getHealth(), mob.getMaxHealth());
            }
            case "tick" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) server.tickServer();
                server.getPlayerList().getPlayers().forEach(p -> p.getVisibleBossEvents().forEach(bar -> System.out.printf(
                        Locale.ROOT, "[%s] boss bar: %s (%.2f)%n", p.getScoreboardName(), bar.getName(), bar.getProgress())));
            }
            case "kill" -> player(server, w[1]).hurt(new DamageSource(null), Float.MAX_VALUE);
            case "reload" -> server.restart();
            case "render" -> minecraft.renderFrame();
            case "as" -> server.getCommands().performPrefixedCommand(player(server, w[1]).createCommandSourceStack(),
                    line.substring(3 + w[1].length()).trim());
            default -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line);
        }
    }

    private static double num(String text) {
        return Double.parseDouble(text);
    }

    private static ServerPlayer player(MinecraftServer server, String name) {
        ServerPlayer player = server.getPlayerList().getPlayerByName(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }
}
