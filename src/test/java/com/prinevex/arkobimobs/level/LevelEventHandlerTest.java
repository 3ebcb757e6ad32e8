/*
 * Checks how the level system reacts to game events: how a player's hit is cut against a
 * higher-level mob, the experience and messages a kill gives, the max-level case, and how the
 * player's level is shown, carried over death and saved. The defaults in play are base XP 1000,
 * exponent 1.2, damage base 1.5, and XP multipliers of 15 per mob level and 0.5 per health point.
 */
package com.prinevex.arkobimobs.level;

import static com.prinevex.arkobimobs.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.prinevex.arkobimobs.entity.ModEntities;
import com.prinevex.arkobimobs.entity.customMobs.CustomZombie;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LevelEventHandlerTest {

    @BeforeEach
    void setUp() {
        reset();
    }

    /**
     * Measures damage as the health lost, so the result includes any reduction applied inside
     * hurt.
     */
    private static float damageTaken(CustomZombie zombie, DamageSource source, float amount) {
        float before = zombie.getHealth();
        zombie.hurt(source, amount);
        return before - zombie.getHealth();
    }

    private static PlayerLevelData data(ServerPlayer player) {
        return player.getData(ModAttachments.PLAYER_LEVEL.get());
    }

    @Test
    void aPlayersHitOnAHigherMobIsDividedByTheBaseToThePowerOfTheGap() {
        ServerPlayer steve = join("Steve", 0, 0, 3);
        CustomZombie zombie = summon(ModEntities.CUSTOM_ZOMBIE, 1, 0);
        DamageSource byPlayer = new DamageSource(steve);
        // Steve is level 3 and the mob is level 5: the gap of 2 divides 4.5 by 1.5 squared, 2.25,
        // leaving 2.0; with no attacker, or at an equal or lower level, the full 4.5 is taken.
        assertEquals(2.0F, damageTaken(load(zombie, "MobLevel", 5), byPlayer, 4.5F), 1e-3);
        assertEquals(4.5F, damageTaken(zombie, new DamageSource(null), 4.5F), 1e-3);
        assertEquals(4.5F, damageTaken(load(zombie, "MobLevel", 3), byPlayer, 4.5F), 1e-3);
        assertEquals(4.5F, damageTaken(load(zombie, "MobLevel", 1), byPlayer, 4.5F), 1e-3);
    }

    @Test
    void aKillGivesTheMobsExperienceWithItsMessages() {
        ServerPlayer steve = join("Steve", 0, 0, 1);
        CustomZombie zombie = load(summon(ModEntities.CUSTOM_ZOMBIE, 1, 0), "MobLevel", 2);
        long xp = PlayerLevelData.calculateMobXp(2, zombie.getMaxHealth());
        // Ties calculateMobXp to the defaults: a level-2 mob with 40 health would give 2 * 15 + 40
        // * 0.5 = 50.
        assertEquals(Math.round(2 * 15 + zombie.getMaxHealth() * 0.5), xp);
        String said = out(() -> zombie.hurt(new DamageSource(steve), 1000));
        assertTrue(said.contains("[Steve] <green>+" + xp + " XP </><gray>[" + xp + "/1000] </><aqua>Nv.1</>"), said);
        assertEquals(xp, data(steve).getExperience());

        // At 990 of 1000, any kill worth 10 or more crosses to level 2, and the remainder is
        // counted against the next threshold, 1000 * 1.2 = 1200.
        data(steve).setExperience(990);
        CustomZombie next = summon(ModEntities.CUSTOM_ZOMBIE, 1, 0);
        long more = PlayerLevelData.calculateMobXp(next.getMobLevel(), next.getMaxHealth());
        said = out(() -> next.hurt(new DamageSource(steve), 1000));
        assertTrue(said.contains("[Steve] <green>+" + more + " XP - </><gold bold>¡NIVEL 2!</><gray> ["
                + (990 + more - 1000) + "/1200]</>"), said);
    }

    @Test
    void atTheMaxLevelAKillSaysSoAndAddsNoExperience() {
        ServerPlayer steve = join("Steve", 0, 0, 10);
        data(steve).setExperience(7);
        CustomZombie zombie = summon(ModEntities.CUSTOM_ZOMBIE, 1, 0);
        String said = out(() -> zombie.hurt(new DamageSource(steve), 1000));
        assertTrue(said.contains("<aqua>Nv.10 </><gold>(Nivel máximo)</>"), said);
        // At level 10, the maximum, the kill is announced but the stored 7 is not raised.
        assertEquals(7, data(steve).getExperience());
    }

    @Test
    void thePlayersLevelIsShownAtLoginAndRespawnCopiedOnDeathAndSaved() {
        ServerPlayer[] alex = new ServerPlayer[1];
        String login = out(() -> {
            ServerPlayer player = new ServerPlayer(SERVER, LEVEL, "Alex");
            data(player).setLevel(4);
            data(player).setExperience(100);
            SERVER.getPlayerList().placeNewPlayer(alex[0] = player);
        });
        // 1728 is the threshold for level 4: 1000 * 1.2^3.
        String shown = "[Alex] <aqua>Nivel de Arkobia: </><gold bold>4</><gray> | XP: 100/1728</>";
        assertEquals(shown, login.trim());
        // Dying shows the level again once the player respawns as a new object with the same data;
        // the restart shows it once more, and the reloaded player still holds level 4 and 100 XP.
        assertEquals(shown, out(() -> alex[0].hurt(new DamageSource(null), Float.MAX_VALUE)).trim());
        ServerPlayer respawned = SERVER.getPlayerList().getPlayerByName("Alex");
        assertNotSame(alex[0], respawned);
        assertEquals(shown, out(SERVER::restart).trim());
        ServerPlayer loaded = SERVER.getPlayerList().getPlayerByName("Alex");
        assertNotSame(respawned, loaded);
        assertEquals(4, data(loaded).getLevel());
        assertEquals(100, data(loaded).getExperience());
    }
}
