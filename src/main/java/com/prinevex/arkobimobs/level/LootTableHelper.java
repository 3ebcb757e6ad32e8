/*
 * Picks one of three loot table paths from a mob's level as a share of the configured maximum mob
 * level.
 */
package com.prinevex.arkobimobs.level;

import com.prinevex.arkobimobs.entity.EntityVars;

public class LootTableHelper {

    public static String getLootTableForLevel(int mobLevel) {
        int maxLevel = EntityVars.getMobMaxLevel();
        double percentage = (double) mobLevel / maxLevel;

        // Example with a maximum of 50: level 40 is high, 30 is mid and 29 is low.
        if (percentage >= 0.8) {
            return "entities/custom_mob_high";
        } else if (percentage >= 0.6) {
            return "entities/custom_mob_mid";
        } else {
            return "entities/custom_mob_low";
        }
    }
}
