/*
 * Checks how the custom mobs get, keep and use their rolled stats: the ranges the config allows,
 * that being added to a level rolls them only once, that they survive a save and restart, and the
 * spawner rules for solid ground and nearby wardens.
 */
package com.prinevex.arkobimobs.entity;

import static com.prinevex.arkobimobs.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.prinevex.arkobimobs.entity.customMobs.CustomZombie;

import java.util.List;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CustomMobsTest {

    @BeforeEach
    void setUp() {
        reset();
    }

    private static void assertWithin(double min, double max, double value) {
        assertTrue(value >= min && value <= max, value + " not in [" + min + ", " + max + "]");
    }

    @Test
    void anAddedMobRollsItsStatsOnceWithinTheConfig() {
        // A deviation of 0 makes every mob take exactly the nearest player's level, here 4.
        config("level_system.mob_level_deviation", 0);
        join("Steve", 0, 0, 4);
        for (Mob mob : List.of(summon(ModEntities.CUSTOM_BLAZE, 3, 0), summon(ModEntities.CUSTOM_WARDEN, 3, 0),
                summon(ModEntities.CUSTOM_ZOMBIE, 3, 0), summon(ModEntities.CUSTOM_SKELETON, 3, 0))) {
            assertEquals(4, ((LevelableMob) mob).getMobLevel());
            float scale = mob.getScale();
            assertWithin(0.5, 2.5, scale);
            assertWithin(30, 100, mob.getMaxHealth());
            assertEquals(mob.getMaxHealth(), mob.getHealth());
            assertWithin(0, 40, mob.getAttribute(Attributes.ARMOR).getValue());
            // Attack damage is checked per unit of scale, so a mob at scale 2 may hit for up to
            // 60.
            assertWithin(2, 30, mob.getAttribute(Attributes.ATTACK_DAMAGE).getValue() / scale);
            int color = ((ColorableMob) mob).getColor();
            float maxHealth = mob.getMaxHealth();
            // A second call must not reroll, so colour, maximum health and scale stay the same.
            mob.onAddedToLevel();
            assertEquals(List.of(color, maxHealth, scale),
                    List.of(((ColorableMob) mob).getColor(), mob.getMaxHealth(), mob.getScale()));
        }
    }

    @Test
    void aSavedMobKeepsItsStatsAcrossARestart() {
        CustomZombie zombie = summon(ModEntities.CUSTOM_ZOMBIE, 3, 0);
        SERVER.restart();
        // After the restart, the only entity in the level is the zombie read back from its save,
        // as a new object.
        CustomZombie loaded = (CustomZombie) LEVEL.getAllEntities().get(0);
        assertNotSame(zombie, loaded);
        assertEquals(List.of(zombie.getMaxHealth(), zombie.getColor(), zombie.getScale(), zombie.getMobLevel()),
                List.of(loaded.getMaxHealth(), loaded.getColor(), loaded.getScale(), loaded.getMobLevel()));
        assertEquals(zombie.getMaxHealth(), loaded.getHealth());
    }

    @Test
    void spawnerNeedsASolidBlockWithinThreeBelow() {
        CustomZombie zombie = ModEntities.CUSTOM_ZOMBIE.get().create(LEVEL);
        // At y 67 there is no solid block in the three below and the spawn is refused; one block
        // lower it is allowed.
        zombie.setPos(0, 67, 0);
        assertFalse(zombie.checkSpawnRules(LEVEL, net.minecraft.world.entity.MobSpawnType.SPAWNER));
        zombie.setPos(0, 66, 0);
        assertTrue(zombie.checkSpawnRules(LEVEL, net.minecraft.world.entity.MobSpawnType.SPAWNER));
    }

    @Test
    void wardenSpawnerRefusedWithMaxNearWardenOthersWithinTheRadius() {
        var candidate = ModEntities.CUSTOM_WARDEN.get().create(LEVEL);
        candidate.setPos(0, 64, 0);
        summon(ModEntities.CUSTOM_WARDEN, 120, 0);
        summon(ModEntities.CUSTOM_WARDEN, 200, 0);
        summon(ModEntities.CUSTOM_ZOMBIE, 5, 0);
        // Only the warden 120 blocks away counts: the one at 200 lies outside the radius, and the
        // zombie is not a warden.
        assertTrue(candidate.checkSpawnRules(LEVEL, net.minecraft.world.entity.MobSpawnType.SPAWNER));
        summon(ModEntities.CUSTOM_WARDEN, 0, 120);
        // A second warden 120 blocks away reaches the limit, so the same candidate is now refused.
        assertFalse(candidate.checkSpawnRules(LEVEL, net.minecraft.world.entity.MobSpawnType.SPAWNER));
    }
}
