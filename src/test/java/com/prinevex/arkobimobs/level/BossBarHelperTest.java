/*
 * Checks the boss bar that a hit custom mob shows: who sees it, for how long, its name and
 * progress, and the colour of the level tag chosen against the first player watching it.
 */
package com.prinevex.arkobimobs.level;

import static com.prinevex.arkobimobs.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.prinevex.arkobimobs.entity.ModEntities;
import com.prinevex.arkobimobs.entity.customMobs.CustomZombie;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BossBarHelperTest {

    @BeforeEach
    void setUp() {
        reset();
    }

    @Test
    void aHitShowsTheBarToWatchingPlayersForOneHundredTicks() {
        ServerPlayer steve = join("Steve", 0, 0, 3);
        CustomZombie zombie = load(summon(ModEntities.CUSTOM_ZOMBIE, 2, 0), "MobLevel", 3);
        // One tick with no hit yet shows that the bar comes only from damage, not from the player
        // being near.
        SERVER.tickServer();
        assertTrue(steve.getVisibleBossEvents().isEmpty());
        zombie.hurt(new DamageSource(steve), 10);
        // The bar must stay for exactly 100 ticks after the hit; on the next tick it is gone.
        for (int tick = 0; tick < 100; tick++) {
            SERVER.tickServer();
            assertEquals(1, steve.getVisibleBossEvents().size(), "tick " + tick);
        }
        ServerBossEvent bar = steve.getVisibleBossEvents().get(0);
        // Health and maximum are cut to whole numbers, and two spaces separate the name from them.
        assertEquals("[Nv.3] Zombie  " + (int) zombie.getHealth() + " / " + (int) zombie.getMaxHealth(), bar.getName().getString());
        assertEquals(zombie.getHealth() / zombie.getMaxHealth(), bar.getProgress(), 1e-6);
        SERVER.tickServer();
        assertTrue(steve.getVisibleBossEvents().isEmpty());
    }

    @Test
    void levelTagIsRedGoldOrGreenAgainstTheFirstWatcherAndGoldWithoutOne() {
        ServerBossEvent bar = new ServerBossEvent(Component.literal(""), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS);
        // With no watcher the tag is gold, and the rest of the name is white.
        assertEquals("<gold bold>[Nv.9] </><white>Zombie  5 / 10</>", BossBarHelper.buildBossBarName(bar, 9, "Zombie", 5, 10).toString());
        bar.addPlayer(join("First", 0, 0, 4));
        bar.addPlayer(join("Second", 0, 0, 9));
        // Only First, at level 4, is compared: 5 is above it and red, 4 is equal and gold, 3 is
        // below and green; Second's level 9 changes nothing.
        assertTrue(BossBarHelper.buildBossBarName(bar, 5, "Zombie", 5, 10).toString().startsWith("<red bold>[Nv.5] </>"));
        assertTrue(BossBarHelper.buildBossBarName(bar, 4, "Zombie", 5, 10).toString().startsWith("<gold bold>[Nv.4] </>"));
        assertTrue(BossBarHelper.buildBossBarName(bar, 3, "Zombie", 5, 10).toString().startsWith("<green bold>[Nv.3] </>"));
    }
}
