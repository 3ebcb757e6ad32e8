/*
 * Checks that arkobi_config lists the config to the console and is hidden from a player without
 * permission.
 */
package com.prinevex.arkobimobs.level;

import static com.prinevex.arkobimobs.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class CommandsRegisterTest {

    @Test
    void consoleGetsTheListingAndAPlayerWithoutPermissionTheUnknownCommandError() {
        reset();
        ServerPlayer steve = join("Steve", 0, 0, 1);
        String console = out(() -> SERVER.getCommands().performPrefixedCommand(SERVER.createCommandSourceStack(), "arkobi_config"));
        assertTrue(console.startsWith("[Server] --- ArkobiMobs config ---"), console);
        assertTrue(console.contains("[Server] max_health: 100.0") && console.contains("[Server] damage_diff_multiplier: 1.5"), console);
        String player = out(() -> SERVER.getCommands().performPrefixedCommand(steve.createCommandSourceStack(), "/arkobi_config"));
        // The player gets the unknown-command error because CommandDispatcher treats a command
        // whose requirement fails the same as one that does not exist.
        assertEquals("[Steve] <red>Unknown or incomplete command, see below for error</>", player.trim());
    }
}
