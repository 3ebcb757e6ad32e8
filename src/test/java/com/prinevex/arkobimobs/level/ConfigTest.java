/*
 * Checks the config file written after a reset, and how edited values are read back, corrected and
 * saved.
 */
package com.prinevex.arkobimobs.level;

import static com.prinevex.arkobimobs.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.prinevex.arkobimobs.entity.EntityVars;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigTest {

    @BeforeEach
    void setUp() {
        reset();
    }

    @Test
    void missingFileIsWrittenWithItsSectionsCommentsAndDefaults() throws Exception {
        String file = Files.readString(CONFIG);
        // The entity_vars section must come before level_system, and each key is written
        // tab-indented under its comment.
        assertTrue(file.indexOf("[entity_vars]") < file.indexOf("[level_system]"), file);
        assertTrue(file.contains("#Configuración del sistema de niveles"), file);
        assertTrue(file.contains("#Vida máxima que puede tener una entidad\n\tmax_health = 100.0"), file);
        assertTrue(file.contains("damage_diff_multiplier = 1.5"), file);
        assertEquals(1.2, EntityVars.getXpLevelExponent());
    }

    @Test
    void editedValuesAreUsedAndWrongOnesCorrectedAndSaved() throws Exception {
        // Each edit tests one case: a valid value, one too high, one too low, a wrong type and a
        // removed key.
        config("entity_vars.max_health", 50.0, "entity_vars.min_health", 5000.0, "entity_vars.max_near_warden", 0,
                "level_system.mob_max_level", "diez", "level_system.damage_diff_multiplier", null);
        assertEquals(50.0, EntityVars.getMaxHealth());
        // The minimum of 5000 comes back as 1024 even though that is above max_health 50, so the
        // bound applied does not depend on the maximum.
        assertEquals(1024.0, EntityVars.getMinHealth());
        assertEquals(1, EntityVars.getMaxNearWarden());
        assertEquals(10, EntityVars.getMobMaxLevel());
        assertEquals(1.5, EntityVars.getDamageDiffMultiplier());
        String file = Files.readString(CONFIG);
        // The corrected values are also written back to the file.
        assertTrue(file.contains("min_health = 1024.0") && file.contains("max_near_warden = 1")
                && file.contains("mob_max_level = 10") && file.contains("damage_diff_multiplier = 1.5"), file);
    }
}
