/*
 * Builds the boss bar title for a levelled mob. It is a bold level tag followed by the name and
 * current/max health in white, and the tag's color comes from comparing the mob's level with the
 * level of a player watching the bar.
 */
package com.prinevex.arkobimobs.level;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;

public class BossBarHelper {

    public static Component buildBossBarName(ServerBossEvent bossBar, int mobLevel, String displayName,
            int currentHealth, int maxHealth) {
        // Color the level tag relative to a player watching the boss bar
        ChatFormatting levelColor = ChatFormatting.GOLD; // Default color

        // With nobody on the bar the tag stays gold. Otherwise only the first player returned by
        // the set's iterator is compared, so with several viewers the color reflects just one of
        // them.
        if (!bossBar.getPlayers().isEmpty()) {
            // Use the first player tracking the boss bar
            ServerPlayer nearestPlayer = bossBar.getPlayers().iterator().next();
            PlayerLevelData data = nearestPlayer.getData(ModAttachments.PLAYER_LEVEL.get());
            int playerLevel = data.getLevel();

            // Example: a level 12 mob is red for a level 10 viewer, gold for a level 12 viewer and
            // green for a level 15 viewer.
            if (mobLevel > playerLevel) {
                levelColor = ChatFormatting.RED;
            } else if (mobLevel == playerLevel) {
                levelColor = ChatFormatting.GOLD;
            } else {
                levelColor = ChatFormatting.GREEN;
            }
        }

        MutableComponent levelPart = Component.literal("[Nv." + mobLevel + "] ")
                .withStyle(levelColor, ChatFormatting.BOLD);
        MutableComponent infoPart = Component.literal(displayName + "  " + currentHealth + " / " + maxHealth)
                .withStyle(ChatFormatting.WHITE);

        return levelPart.append(infoPart);
    }
}
