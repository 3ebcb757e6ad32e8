// Stand-in for Minecraft 1.21.1's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false, new ArrayList<>());
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    public List<Entity> getAllEntities() { return entities; }

    /**
     * Always returns true and adds a repeated entity again; Minecraft returns false for an entity
     * whose UUID is already present.
     */
    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        entity.onAddedToLevel();
        track(entity, true);
        return true;
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) {
            track(entity, false);
        }
    }

    // Every player sees every other entity
    private void track(Entity entity, boolean seen) {
        // Distance plays no part; in Minecraft tracking follows each entity type's range.
        for (Entity other : List.copyOf(entities)) {
            if (other != entity) {
                if (entity instanceof ServerPlayer player) see(other, player, seen);
                if (other instanceof ServerPlayer player) see(entity, player, seen);
            }
        }
    }

    private static void see(Entity entity, ServerPlayer player, boolean seen) {
        if (seen) entity.startSeenByPlayer(player);
        else entity.stopSeenByPlayer(player);
    }

    public void tick() {
        List.copyOf(entities).forEach(Entity::tick);
    }
}
