/*
 * Declares a NeoForge config spec for mob stats and the level system, and exposes each value
 * through a static getter. A static initializer builds all entries in one fixed sequence and then
 * produces CONFIG. Entries fall into two named sections: size and combat limits, and level and XP
 * tuning. Each defineInRange sets a key, a default and an allowed range. The getters read the live
 * config values, so callers see whatever the loaded file holds instead of the defaults.
 */
package com.prinevex.arkobimobs.entity;

import net.neoforged.neoforge.common.ModConfigSpec;

public class EntityVars {
    /**
     * Used only inside the static block. Each define call records an entry under the section path
     * that is currently pushed, so the order of push, define and pop calls decides where a key
     * ends up.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Assigned only after every entry is defined. A value defined after build() would not be part
     * of this spec.
     */
    public static final ModConfigSpec CONFIG;

    // stats de los mobs wey
    public static final ModConfigSpec.DoubleValue MAX_HEALTH;
    public static final ModConfigSpec.DoubleValue MIN_HEALTH;
    public static final ModConfigSpec.DoubleValue MIN_SCALE;
    public static final ModConfigSpec.DoubleValue MAX_SCALE;
    public static final ModConfigSpec.DoubleValue MAX_ARMOR;
    public static final ModConfigSpec.DoubleValue MIN_ARMOR;
    public static final ModConfigSpec.DoubleValue MAX_DAMAGE;
    public static final ModConfigSpec.DoubleValue MIN_DAMAGE;
    public static final ModConfigSpec.IntValue MAX_NEAR_WARDEN;
    public static final ModConfigSpec.IntValue NEAR_RADIUS_WARDEN;

    // sistema de niveles
    public static final ModConfigSpec.DoubleValue BASE_XP_PER_LEVEL;
    public static final ModConfigSpec.DoubleValue XP_LEVEL_EXPONENT;
    public static final ModConfigSpec.DoubleValue MOB_LEVEL_XP_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue MOB_HEALTH_XP_MULTIPLIER;
    public static final ModConfigSpec.IntValue MOB_MIN_LEVEL;
    public static final ModConfigSpec.IntValue MOB_MAX_LEVEL;
    public static final ModConfigSpec.IntValue MOB_LEVEL_DEVIATION;
    public static final ModConfigSpec.IntValue MOB_LEVEL_SEARCH_RADIUS;
    public static final ModConfigSpec.DoubleValue DAMAGE_DIFF_MULTIPLIER;

    static {
        // Opens the entity_vars section, so the next keys sit under it, for example
        // entity_vars.max_health.
        BUILDER.comment("Configuración de stats para entidades").push("entity_vars");

        MAX_HEALTH = BUILDER.comment("Vida máxima que puede tener una entidad")
                .defineInRange("max_health", 100D, 1D, 1024D);
        MIN_HEALTH = BUILDER.comment("Vida mínima que puede tener una entidad")
                .defineInRange("min_health", 30D, 1D, 1024D);
        MIN_SCALE = BUILDER.comment("Escala mínima de una entidad")
                .defineInRange("min_scale", 0.5D, 0.1D, 20D);
        MAX_SCALE = BUILDER.comment("Escala máxima de una entidad")
                .defineInRange("max_scale", 2.5D, 0.1D, 20D);
        MAX_ARMOR = BUILDER.comment("Armadura máxima")
                .defineInRange("max_armor", 40D, 0D, 1000D);
        MIN_ARMOR = BUILDER.comment("Armadura mínima")
                .defineInRange("min_armor", 0D, 0D, 1000D);
        MAX_DAMAGE = BUILDER.comment("Daño máximo")
                .defineInRange("max_damage", 30D, 0.1D, 1000D);
        MIN_DAMAGE = BUILDER.comment("Daño mínimo")
                .defineInRange("min_damage", 2D, 0.1D, 1000D);
        MAX_NEAR_WARDEN = BUILDER.comment("Máxima distancia de un warden")
                .defineInRange("max_near_warden", 2, 1, 10);
        NEAR_RADIUS_WARDEN = BUILDER.comment("Radio de un warden")
                .defineInRange("near_radius_warden", 128, 1, 1000);

        // Closes entity_vars before level_system is pushed. Without this pop, level_system would
        // nest inside entity_vars and its keys would move to a different path.
        BUILDER.pop();

        // sección para el sistema de niveles
        BUILDER.comment("Configuración del sistema de niveles").push("level_system");

        // As described for this value and the next, the cost of a level follows base *
        // exponent^(level-1). With the defaults 1000 and 1.2, that gives 1000 for level 1 and 1440
        // for level 3.
        BASE_XP_PER_LEVEL = BUILDER.comment("XP base necesaria para subir del nivel 1 al 2. Cada nivel siguiente multiplica por xp_level_exponent.")
                .defineInRange("base_xp_per_level", 1000D, 10D, 100000D);
        XP_LEVEL_EXPONENT = BUILDER.comment("Exponente de dificultad por nivel. XP necesaria = base * (exponent ^ (nivel-1)). Ej: 1.8 hace que cada nivel cueste casi el doble.")
                .defineInRange("xp_level_exponent", 1.2D, 1.0D, 5.0D);
        // Following its description with the defaults, a level 5 mob with 40 max health gives 5*15
        // + 40*0.5 = 95 XP.
        MOB_LEVEL_XP_MULTIPLIER = BUILDER.comment("Multiplicador de XP por nivel del mob. XP = (mobLevel * este_valor) + (maxHealth * health_multiplier)")
                .defineInRange("mob_level_xp_multiplier", 15D, 1D, 1000D);
        MOB_HEALTH_XP_MULTIPLIER = BUILDER.comment("Multiplicador de XP por vida máxima del mob. Mobs con más vida dan más XP.")
                .defineInRange("mob_health_xp_multiplier", 0.5D, 0.01D, 100D);
        MOB_MIN_LEVEL = BUILDER.comment("Nivel mínimo que puede tener un mob")
                .defineInRange("mob_min_level", 1, 1, 1024);
        MOB_MAX_LEVEL = BUILDER.comment("Nivel máximo que puede tener un mob")
                .defineInRange("mob_max_level", 10, 1, 1024);

        // The range starts at -1 because -1 is a special value in the documented meaning of this
        // setting. Here 0 means the mob matches the player's level, and any value from 1 to 10
        // sets the width of the band.
        MOB_LEVEL_DEVIATION = BUILDER.comment("Desviación máxima del nivel del mob respecto al jugador más cercano. Ej: 2 significa que si el jugador es nv5, el mob puede ser nv3-7. Si es 0, el mob siempre será del nivel del jugador. Si es -1, se ignora y se usa rango aleatorio total (mob_min_level a mob_max_level).")
                .defineInRange("mob_level_deviation", 2, -1, 10);
        MOB_LEVEL_SEARCH_RADIUS = BUILDER.comment("Radio en bloques para buscar al jugador más cercano al generar el nivel del mob")
                .defineInRange("mob_level_search_radius", 128, 16, 256);

        // Base exponencial para el castigo por diferencia de nivel
        DAMAGE_DIFF_MULTIPLIER = BUILDER.comment("Base exponencial para el castigo por diferencia de nivel. Ej: 3.0 da 1/3 por nivel de diff")
                .defineInRange("damage_diff_multiplier", 1.5D, 1.01D, 10D);
        BUILDER.pop();
        // Must run last, after both sections are popped, so that the spec holds every entry
        // defined above.
        CONFIG = BUILDER.build();
    }

    /**
     * This getter and the ones below call get() on each value whenever they are invoked. Nothing
     * is cached here, so a reloaded config takes effect on the next call.
     */
    public static double getMaxHealth() { return MAX_HEALTH.get(); }
    public static double getMinHealth() { return MIN_HEALTH.get(); }
    public static double getMinScale() { return MIN_SCALE.get(); }
    public static double getMaxScale() { return MAX_SCALE.get(); }
    public static double getMaxArmor() { return MAX_ARMOR.get(); }
    public static double getMinArmor() { return MIN_ARMOR.get(); }
    public static double getMaxDamage() { return MAX_DAMAGE.get(); }
    public static double getMinDamage() { return MIN_DAMAGE.get(); }
    /**
     * Returns an int because this entry and the other IntValue entries are defined with integer
     * ranges. They are not doubles like the stat limits.
     */
    public static int getMaxNearWarden() { return MAX_NEAR_WARDEN.get(); }
    public static int getNearRadiusWarden() { return NEAR_RADIUS_WARDEN.get(); }
    public static double getBaseXpPerLevel() { return BASE_XP_PER_LEVEL.get(); }
    public static double getXpLevelExponent() { return XP_LEVEL_EXPONENT.get(); }
    public static double getMobLevelXpMultiplier() { return MOB_LEVEL_XP_MULTIPLIER.get(); }
    public static double getMobHealthXpMultiplier() { return MOB_HEALTH_XP_MULTIPLIER.get(); }
    public static int getMobMinLevel() { return MOB_MIN_LEVEL.get(); }
    public static int getMobMaxLevel() { return MOB_MAX_LEVEL.get(); }
    public static int getMobLevelDeviation() { return MOB_LEVEL_DEVIATION.get(); }
    public static int getMobLevelSearchRadius() { return MOB_LEVEL_SEARCH_RADIUS.get(); }
    public static double getDamageDiffMultiplier() { return DAMAGE_DIFF_MULTIPLIER.get(); }
}
