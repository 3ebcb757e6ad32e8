package com.prinevex.arkobimobs.level;

import com.prinevex.arkobimobs.entity.EntityVars;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;

/**
 * Nivel y experiencia de un jugador; se guarda con el jugador como attachment.
 */
public class PlayerLevelData implements INBTSerializable<CompoundTag> {
    private int level = 1;
    private long experience = 0;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getExperience() {
        return experience;
    }

    public void setExperience(long experience) {
        this.experience = experience;
    }

    // XP necesaria para dejar el nivel actual = base * (exponent ^ (nivel-1))
    public long getXpForNextLevel() {
        return Math.round(EntityVars.getBaseXpPerLevel() * Math.pow(EntityVars.getXpLevelExponent(), level - 1));
    }

    // Suma la XP y sube tantos niveles como alcance, hasta el maximo
    public boolean addExperience(long xp) {
        experience += xp;
        boolean leveledUp = false;
        while (level < getMaxLevel() && experience >= getXpForNextLevel()) {
            experience -= getXpForNextLevel();
            level++;
            leveledUp = true;
        }
        return leveledUp;
    }

    // XP = (mobLevel * mob_level_xp_multiplier) + (maxHealth * mob_health_xp_multiplier)
    public static long calculateMobXp(int mobLevel, float maxHealth) {
        return Math.round(mobLevel * EntityVars.getMobLevelXpMultiplier()
                + maxHealth * EntityVars.getMobHealthXpMultiplier());
    }

    public static int getMaxLevel() {
        return EntityVars.getMobMaxLevel();
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putInt("Level", level);
        tag.putLong("Experience", experience);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        level = tag.getInt("Level");
        experience = tag.getLong("Experience");
    }
}
