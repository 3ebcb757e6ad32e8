/*
 * Checks which loot table a mob's level selects and what a killed mob drops.
 */
package com.prinevex.arkobimobs.level;

import static com.prinevex.arkobimobs.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.prinevex.arkobimobs.entity.ModEntities;
import com.prinevex.arkobimobs.entity.customMobs.CustomZombie;

import net.minecraft.world.damagesource.DamageSource;

import org.junit.jupiter.api.Test;

class LootTableHelperTest {

    @Test
    void aDeadMobDropsTheTableOfItsLevelAndItsExperience() {
        reset();
        CustomZombie zombie = load(summon(ModEntities.CUSTOM_ZOMBIE, 1, 0), "MobLevel", 8);
        String drops = out(() -> zombie.hurt(new DamageSource(join("Steve", 0, 0, 8)), 1000));
        // Output before the first drop line, such as kill messages, is cut off; a level-8 mob uses
        // the high table and drops 500 experience.
        assertEquals("[drop] minecraft:diamond from arkobimobs:entities/custom_mob_high\n[drop] 500 experience\n",
                drops.substring(drops.indexOf("[drop]")));
        assertTrue(LEVEL.getAllEntities().stream().noneMatch(CustomZombie.class::isInstance));
    }

    @Test
    void tablesChangeAtSixAndEightTenthsOfTheMaxLevelAndEachIsShipped() {
        reset();
        // With the default maximum of 10, levels from 6 use mid and levels from 8 use high, since
        // 6 and 8 are six and eight tenths of 10.
        String[] expected = {"low", "low", "low", "low", "low", "mid", "mid", "high", "high", "high"};
        for (int level = 1; level <= 10; level++) {
            String table = LootTableHelper.getLootTableForLevel(level);
            assertEquals("entities/custom_mob_" + expected[level - 1], table);
            // Each selected table must also exist as a JSON file under data/arkobimobs/loot_table
            // on the classpath.
            assertNotNull(getClass().getResource("/data/arkobimobs/loot_table/" + table + ".json"), table);
        }
    }
}
