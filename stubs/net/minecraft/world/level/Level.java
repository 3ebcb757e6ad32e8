// Stand-in for Minecraft 1.21.1's Level: flat (solid below y = 64) with its entities.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    protected final List<Entity> entities;

    protected Level(boolean isClientSide, List<Entity> entities) {
        this.isClientSide = isClientSide;
        this.entities = entities;
    }

    public boolean isClientSide() { return isClientSide; }

    public MinecraftServer getServer() { return null; }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return new BlockState(pos.getY() < 64);
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        // Tests only the entity's position against the box, while Minecraft matches entities whose
        // bounding box intersects it.
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> area.contains(e.getX(), e.getY(), e.getZ()) && filter.test(e)).toList();
    }
}
