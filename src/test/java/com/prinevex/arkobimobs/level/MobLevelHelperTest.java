/*
 * Checks how generateMobLevel picks a new mob's level from the players around it, using fixed
 * random sources that draw the bottom or top of each range. The defaults in play are levels 1 to
 * 10 and a deviation of 2.
 */
package com.prinevex.arkobimobs.level;

import static com.prinevex.arkobimobs.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.prinevex.arkobimobs.entity.ModEntities;
import com.prinevex.arkobimobs.entity.customMobs.CustomZombie;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobLevelHelperTest {
    // Rolls the lowest or the highest value of every range
    private static final RandomSource LOWEST = roll(false);
    private static final RandomSource HIGHEST = roll(true);

    /**
     * nextInt(bound) gives 0 or bound - 1, and nextDouble gives 0.0 or 0.999, so any range built
     * from them lands on its first or last value.
     */
    private static RandomSource roll(boolean highest) {
        return new RandomSource() {
            @Override
            public int nextInt(int bound) { return highest ? bound - 1 : 0; }

            @Override
            public double nextDouble() { return highest ? 0.999 : 0.0; }
        };
    }

    private CustomZombie mob;

    @BeforeEach
    void setUp() {
        reset();
        // The mob is created but not added to the level, so no roll happens before the test's own
        // calls.
        mob = ModEntities.CUSTOM_ZOMBIE.get().create(LEVEL);
        mob.setPos(0, 64, 0);
    }

    @Test
    void theNearestCountedPlayerGivesTheLevelWithinTheDeviation() {
        join("Far", 60, 0, 9);
        join("Near", 10, 0, 2);
        join("Builder", 1, 0, 7).setGameMode(GameType.CREATIVE);
        join("Ghost", 0, 1, 8).setGameMode(GameType.SPECTATOR);
        // Creative and spectator players are skipped, and Near at 10 blocks is nearer than Far, so
        // its level 2 gives 2 - 2 = 0, raised to 1, up to 2 + 2 = 4.
        assertEquals(1, MobLevelHelper.generateMobLevel(mob, LOWEST));
        assertEquals(4, MobLevelHelper.generateMobLevel(mob, HIGHEST));
    }

    @Test
    void deviationMinusOneIgnoresThePlayers() {
        config("level_system.mob_level_deviation", -1);
        join("Near", 1, 0, 5);
        assertEquals(1, MobLevelHelper.generateMobLevel(mob, LOWEST));
        assertEquals(10, MobLevelHelper.generateMobLevel(mob, HIGHEST));
    }

    @Test
    void withNoPlayerInRangeTheAverageOfConnectedPlayersKeptWithinMinAndMax() {
        join("A", 1000, 0, 9);
        join("B", -1000, 0, 10);
        // Both players are out of range, so the average of their levels 9 and 10 is used, with its
        // top held at 10; creative player C does not lower it.
        assertEquals(8, MobLevelHelper.generateMobLevel(mob, LOWEST));
        assertEquals(10, MobLevelHelper.generateMobLevel(mob, HIGHEST));
        join("C", 0, 1000, 2).setGameMode(GameType.CREATIVE);
        assertEquals(10, MobLevelHelper.generateMobLevel(mob, HIGHEST));
    }

    @Test
    void aPlayerLevelOutsideMinAndMaxByMoreThanTheDeviationGivesTheNearerBound() {
        config("level_system.mob_min_level", 5);
        ServerPlayer veteran = join("Veteran", 10, 0, 20);
        // Veteran's 20 minus 2 is still above the maximum, giving 10; Novice's 1 plus 2 is below
        // the new minimum of 5, giving 5.
        assertEquals(10, MobLevelHelper.generateMobLevel(mob, LOWEST));
        SERVER.getPlayerList().remove(veteran);
        join("Novice", 1000, 0, 1);
        assertEquals(5, MobLevelHelper.generateMobLevel(mob, HIGHEST));
    }

    @Test
    void withNobodyConnectedAnyLevelInRange() {
        assertEquals(1, MobLevelHelper.generateMobLevel(mob, LOWEST));
        assertEquals(10, MobLevelHelper.generateMobLevel(mob, HIGHEST));
    }
}
