// Stand-in for Minecraft 1.21.1's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel level) {
        super(true, level.getAllEntities());
    }

    /**
     * Returns a copy, while Minecraft's iterates the live entity storage.
     */
    public Iterable<Entity> entitiesForRendering() {
        return java.util.List.copyOf(entities);
    }
}
