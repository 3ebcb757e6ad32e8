// Stand-in for Minecraft 1.21.1's integrated MinecraftServer: world, players, commands, ticks, restart.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MinecraftServer implements CommandSource {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();

    public MinecraftServer() {
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }

    // The console is an operator: permission level 4
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, 4);
    }

    @Override
    public void sendSystemMessage(Component component) {
        // Prints the component with its style tags; Minecraft's server logs only the plain
        // getString text.
        System.out.println("[Server] " + component);
    }

    public void tickServer() {
        // Only the overworld's entities tick; Minecraft's tick also runs other dimensions,
        // connections and autosaves.
        overworld.tick();
    }

    // Saves every entity and player, stops, reads the edited config file again as a new start does, and loads them back
    public void restart() {
        List<CompoundTag> saved = new ArrayList<>();
        for (Entity entity : List.copyOf(overworld.getAllEntities())) {
            CompoundTag tag = entity.saveWithoutId(new CompoundTag());
            if (entity instanceof ServerPlayer player) {
                // Players are matched back by name here; Minecraft keeps player data by UUID.
                tag.putString("Name", player.getScoreboardName());
                playerList.remove(player);
            } else {
                tag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString());
                overworld.removeEntity(entity);
            }
            saved.add(tag);
        }
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
        for (CompoundTag tag : saved) {
            if (tag.contains("Name")) {
                ServerPlayer player = new ServerPlayer(this, overworld, tag.getString("Name"));
                player.load(tag);
                playerList.placeNewPlayer(player);
            } else {
                EntityType.create(tag, overworld).ifPresent(overworld::addFreshEntity);
            }
        }
    }
}
