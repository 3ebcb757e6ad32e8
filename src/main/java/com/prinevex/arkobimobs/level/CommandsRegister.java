/*
 * Registers the operator-only arkobi_config command, which replies to the caller with the current
 * value of each tunable from EntityVars, one chat line per setting. registerCommands takes the
 * dispatcher from the NeoForge command registration event and hands it to createCommands.
 * createCommands builds a single literal node that takes no arguments.
 */
package com.prinevex.arkobimobs.level;

import com.prinevex.arkobimobs.entity.EntityVars;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class CommandsRegister {

    /**
     * Only forwards the event's dispatcher; the command tree itself is defined in createCommands.
     */
    public static void registerCommands(RegisterCommandsEvent event) {
        createCommands(event.getDispatcher());
    }

    public static void createCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.literal("arkobi_config")
                        .requires(src -> src.hasPermission(2)) // op required
                        .executes(ctx -> {
                            CommandSourceStack src = ctx.getSource();
                            // The false flag keeps these lines out of the admin broadcast that
                            // sendSuccess can send to other operators, so only the caller sees
                            // them.
                            src.sendSuccess(() -> Component.literal("--- ArkobiMobs config ---"), false);
                            src.sendSuccess(() -> Component.literal("max_health: " + EntityVars.getMaxHealth()), false);
                            src.sendSuccess(() -> Component.literal("min_health: " + EntityVars.getMinHealth()), false);
                            src.sendSuccess(() -> Component.literal("max_armor: " + EntityVars.getMaxArmor()), false);
                            src.sendSuccess(() -> Component.literal("min_armor: " + EntityVars.getMinArmor()), false);
                            // The leading newline leaves a gap in chat that separates the
                            // health/armor group from the warden settings. The mob-level and XP
                            // groups below start the same way.
                            src.sendSuccess(
                                    () -> Component.literal("\nwarden_radius: " + EntityVars.getNearRadiusWarden()),
                                    false);
                            src.sendSuccess(
                                    () -> Component.literal("max_near_warden: " + EntityVars.getMaxNearWarden()),
                                    false);
                            src.sendSuccess(
                                    () -> Component.literal("\nmob_min_level: " + EntityVars.getMobMinLevel()),
                                    false);
                            src.sendSuccess(
                                    () -> Component.literal("mob_max_level: " + EntityVars.getMobMaxLevel()),
                                    false);
                            src.sendSuccess(() -> Component
                                    .literal("mob_level_deviation: " + EntityVars.getMobLevelDeviation()), false);
                            src.sendSuccess(() -> Component
                                    .literal("mob_level_search_radius: " + EntityVars.getMobLevelSearchRadius()),
                                    false);
                            src.sendSuccess(
                                    () -> Component.literal("\nbase_xp_per_level: " + EntityVars.getBaseXpPerLevel()),
                                    false);
                            src.sendSuccess(
                                    () -> Component.literal("xp_level_exponent: " + EntityVars.getXpLevelExponent()),
                                    false);
                            src.sendSuccess(() -> Component
                                    .literal("mob_level_xp_multiplier: " + EntityVars.getMobLevelXpMultiplier()),
                                    false);
                            src.sendSuccess(() -> Component.literal(
                                    "mob_health_xp_multiplier: " + EntityVars.getMobHealthXpMultiplier()), false);
                            src.sendSuccess(() -> Component
                                    .literal("damage_diff_multiplier: " + EntityVars.getDamageDiffMultiplier()),
                                    false);
                            // Returning 1 reports a single successful execution to Brigadier.
                            return 1;
                        }));
    }
}
