package com.prinevex.arkobimobs.level;

import com.prinevex.arkobimobs.entity.EntityVars;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class MobLevelHelper {

    /**
     * Genera el nivel de un mob btwn [mob_min_level, mob_max_level].
     * Sigue estas reglas:
     * - Usa el jugador mas cercano en mob_level_search_radius bloques.
     * - Si no se obtiene dicho jugador, usa el nivel promedio de los jugadores
     *   conectados; si no hay ninguno, el nivel es random.
     * - aplica desviacion mob_level_deviation, restringiendo con min/max extremos.
     */
    public static int generateMobLevel(Entity entity, RandomSource random) {
        int deviation = EntityVars.getMobLevelDeviation();
        int minLevel = EntityVars.getMobMinLevel();
        int maxLevel = EntityVars.getMobMaxLevel();

        // If level deviation is < 0, spawn randomly.
        if (deviation < 0) {
            // A negative deviation turns off player-based levels entirely.
            return random.nextIntBetweenInclusive(minLevel, maxLevel);
        }

        Level level = entity.level();
        if (level.isClientSide()) {
            // Client side: no player data, pick randomly
            return random.nextIntBetweenInclusive(minLevel, maxLevel);
        }

        int searchRadius = EntityVars.getMobLevelSearchRadius();
        // The search area is a cube around the mob's block, extended by searchRadius on every
        // axis, not a sphere.
        AABB searchArea = new AABB(entity.blockPosition()).inflate(searchRadius);

        // Find all non-spectator, non-creative players in the area
        List<ServerPlayer> nearbyPlayers = level.getEntitiesOfClass(
                ServerPlayer.class,
                searchArea,
                p -> !p.isSpectator() && !p.isCreative());

        if (nearbyPlayers.isEmpty()) {
            // If no players found within mob_level_search_radius, use the average level
            // of the connected players; if there are none, set the level randomly
            List<ServerPlayer> connected;
            if (level.getServer() != null) {
                connected = level.getServer().getPlayerList().getPlayers().stream()
                        .filter(p -> !p.isSpectator() && !p.isCreative())
                        .collect(Collectors.toList());
            } else {
                connected = List.of();
            }

            if (connected.isEmpty()) {
                return random.nextIntBetweenInclusive(minLevel, maxLevel);
            }

            // Avg level
            double avg = connected.stream()
                    .mapToInt(p -> p.getData(ModAttachments.PLAYER_LEVEL.get()).getLevel())
                    .average()
                    .orElse((minLevel + maxLevel) / 2.0);
            // Math.round rounds halves up, so average levels 3 and 4 give 3.5 and then 4.
            int avgLevel = (int) Math.round(avg);
            // Clamps both ends into [minLevel, maxLevel] so the range is valid even when the
            // average sits outside it. Since deviation is at least 0 here, low never exceeds high
            // as long as minLevel <= maxLevel. Example: min 1, max 50, avg 48, deviation 5 gives
            // 43..50.
            int low = Math.max(minLevel, Math.min(maxLevel, avgLevel - deviation));
            int high = Math.min(maxLevel, Math.max(minLevel, avgLevel + deviation));

            return random.nextIntBetweenInclusive(low, high);
        }

        // Select the closest qualifying player
        ServerPlayer nearest = nearbyPlayers.stream()
                .min(Comparator.comparingDouble(p -> p.distanceToSqr(entity)))
                .get();

        PlayerLevelData playerData = nearest.getData(ModAttachments.PLAYER_LEVEL.get());
        int playerLevel = playerData.getLevel();

        // Same clamping as the average case. A deviation of 0 yields exactly the player level,
        // limited to the configured bounds.
        int low = Math.max(minLevel, Math.min(maxLevel, playerLevel - deviation));
        int high = Math.min(maxLevel, Math.max(minLevel, playerLevel + deviation));

        return random.nextIntBetweenInclusive(low, high);
    }
}
