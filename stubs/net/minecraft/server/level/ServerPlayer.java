// Stand-in for Minecraft 1.21.1's ServerPlayer.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player implements CommandSource {
    private final MinecraftServer server;
    private GameType gameMode = GameType.SURVIVAL;
    final Set<ServerBossEvent> bossEvents = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    @Override
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

    @Override
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
    }

    @Override
    public void sendSystemMessage(Component component) {
        System.out.println("[" + getScoreboardName() + "] " + component);
    }

    // Players are not operators: permission level 0
    public CommandSourceStack createCommandSourceStack() {
        // Fixed at 0; Minecraft takes this level from the server's operator list for the player's
        // profile.
        return new CommandSourceStack(this, 0);
    }

    // The boss bars this player's screen shows
    public List<ServerBossEvent> getVisibleBossEvents() {
        return bossEvents.stream().filter(ServerBossEvent::isVisible).toList();
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        // Respawns at once; in Minecraft respawn waits for the client to ask from the death
        // screen.
        server.getPlayerList().respawn(this);
    }
}
