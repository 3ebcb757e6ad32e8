/*
 * Connects the player-level attachment to gameplay. It scales player damage against higher-level
 * LevelableMob targets, awards XP when a server player kills one, shows level progress on login
 * and respawn, and carries level and XP over when the player entity is cloned. Every handler reads
 * or writes the same PlayerLevelData through ModAttachments.PLAYER_LEVEL. XP amounts and the level
 * cap come from PlayerLevelData, and the damage tuning comes from EntityVars.
 */
package com.prinevex.arkobimobs.level;

import com.prinevex.arkobimobs.entity.EntityVars;
import com.prinevex.arkobimobs.entity.LevelableMob;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class LevelEventHandler {

    /**
     * Reduces the damage a player deals to a levelable mob when the mob's level
     * is higher than the player's.
     */
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Pre event) {
        LivingEntity target = event.getEntity();
        // getEntity() is the attributed source, so an arrow fired by a player still counts as that
        // player. Damage with no entity source is left untouched.
        Entity sourceEntity = event.getSource().getEntity();

        // If the attacker is a player and the target is our custom levelable mob
        if (sourceEntity instanceof Player player && target instanceof LevelableMob levelableMob) {
            PlayerLevelData data = player.getData(ModAttachments.PLAYER_LEVEL.get());
            int playerLevel = data.getLevel();

            int mobLevel = levelableMob.getMobLevel();
            float originalDamage = event.getOriginalDamage();
            float multiplier;
            int diff = mobLevel - playerLevel;

            // Mobs at or below the player's level take full damage; only a positive level gap
            // reduces it.
            if (diff <= 0) {
                multiplier = 1.0f;
            } else {
                // Configured base, exponentiated by level difference
                double base = EntityVars.getDamageDiffMultiplier();
                // Example: with base 1.5 and a mob three levels above the player, the multiplier
                // is 1 / 1.5^3 ≈ 0.296, so 10 damage becomes about 2.96. A base of 1 leaves damage
                // unchanged, and a base below 1 would raise it instead.
                multiplier = (float) (1.0 / Math.pow(base, diff));
            }

            // The result is computed from the original damage, so it replaces whatever new damage
            // earlier listeners set.
            event.setNewDamage(originalDamage * multiplier);
        }
    }

    /**
     * Otorga la experiencia al jugador cuando asesina un mob.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity killed = event.getEntity();
        Entity killerEntity = event.getSource().getEntity();

        // Only kills attributed to a ServerPlayer count; mob, environment or client-side kills
        // grant nothing.
        if (killerEntity instanceof ServerPlayer player && killed instanceof LevelableMob levelableMob) {
            PlayerLevelData data = player.getData(ModAttachments.PLAYER_LEVEL.get());
            int currentLevel = data.getLevel();

            // XP depends on the mob's level and its max health, not on the health it had left.
            long xpGained = PlayerLevelData.calculateMobXp(levelableMob.getMobLevel(), killed.getMaxHealth());
            int maxLvl = PlayerLevelData.getMaxLevel();

            // Nivel maximo
            if (currentLevel >= maxLvl) {
                player.sendSystemMessage(
                        Component.literal("+" + xpGained + " XP ")
                                .withStyle(ChatFormatting.GREEN)
                                .append(Component.literal("Nv." + currentLevel + " ").withStyle(ChatFormatting.AQUA))
                                .append(Component.literal("(Nivel máximo)").withStyle(ChatFormatting.GOLD)));
                return;
            }

            // addExperience returns true when the gain produced a level-up. The level and XP read
            // after it are the updated values.
            boolean leveledUp = data.addExperience(xpGained);

            if (leveledUp) {
                // subio de nivel
                long currentXp = data.getExperience();
                // When the gain reaches the cap there is no next threshold, so 0 is used and the
                // progress bracket below is left out.
                long neededXp = data.getLevel() < maxLvl ? data.getXpForNextLevel() : 0;

                MutableComponent msg = Component.literal("+" + xpGained + " XP - ").withStyle(ChatFormatting.GREEN)
                        .append(Component
                                .literal("¡NIVEL " + data.getLevel() + "!").withStyle(
                                        ChatFormatting.GOLD,
                                        ChatFormatting.BOLD));

                if (data.getLevel() < maxLvl) {
                    msg.append(Component.literal(" [" + currentXp + "/" + neededXp + "]")
                            .withStyle(ChatFormatting.GRAY));
                }

                player.sendSystemMessage(msg);
            } else {
                // no subio de nivel
                long currentXp = data.getExperience();
                // Without a level-up, currentLevel still equals the player's level, so the message
                // below can reuse it.
                long neededXp = data.getXpForNextLevel();

                player.sendSystemMessage(
                        Component.literal("+" + xpGained + " XP ").withStyle(ChatFormatting.GREEN)
                                .append(Component.literal("[" + currentXp + "/" + neededXp + "] ")
                                        .withStyle(ChatFormatting.GRAY))
                                .append(Component.literal("Nv." + currentLevel).withStyle(ChatFormatting.AQUA)));
            }
        }
    }

    /**
     * Login and respawn both only send the player their current level summary.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PlayerLevelData data = player.getData(ModAttachments.PLAYER_LEVEL.get());
            sendLevelInfo(player, data);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PlayerLevelData data = player.getData(ModAttachments.PLAYER_LEVEL.get());
            sendLevelInfo(player, data);
        }
    }

    // Copiar al clonar el jugador
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // The attachment type is built without copyOnDeath, so after a death the new entity would
        // hold a fresh default PlayerLevelData. Copying level and experience here keeps progress
        // across respawns.
        PlayerLevelData oldData = event.getOriginal().getData(ModAttachments.PLAYER_LEVEL.get());
        PlayerLevelData newData = event.getEntity().getData(ModAttachments.PLAYER_LEVEL.get());
        // Explicitly copy the values
        newData.setLevel(oldData.getLevel());
        newData.setExperience(oldData.getExperience());
    }

    private static void sendLevelInfo(ServerPlayer player, PlayerLevelData data) {
        var msg = Component.literal("Nivel de Arkobia: ").withStyle(ChatFormatting.AQUA)
                .append(Component.literal("" + data.getLevel()).withStyle(
                        ChatFormatting.GOLD,
                        ChatFormatting.BOLD));

        // At the cap, the XP/next-level figure is replaced by a max marker, matching the kill
        // messages, which also stop showing a threshold there.
        if (data.getLevel() < PlayerLevelData.getMaxLevel()) {
            msg.append(Component.literal(" | XP: " + data.getExperience() + "/" + data.getXpForNextLevel())
                    .withStyle(ChatFormatting.GRAY));
        } else {
            msg.append(Component.literal(" (Máximo)").withStyle(ChatFormatting.GOLD));
        }
        player.sendSystemMessage(msg);
    }
}
