/*
 * Checks that addExperience climbs several levels at once and stops at the maximum.
 */
package com.prinevex.arkobimobs.level;

import static com.prinevex.arkobimobs.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PlayerLevelDataTest {

    @Test
    void experienceWorthSeveralLevelsGivesThemAllAndLevelsStopAtTheMax() {
        reset();
        PlayerLevelData data = new PlayerLevelData();
        assertFalse(data.addExperience(999));
        // 999 stays below 1000; adding 1251 makes 2250, which pays 1000 for level 2 and 1200 for
        // level 3, leaving 50.
        assertTrue(data.addExperience(1 + 1200 + 50));
        assertEquals(3, data.getLevel());
        assertEquals(50, data.getExperience());
        assertEquals(1440, data.getXpForNextLevel());
        data.setLevel(9);
        assertTrue(data.addExperience(1_000_000));
        assertEquals(10, data.getLevel());
    }
}
