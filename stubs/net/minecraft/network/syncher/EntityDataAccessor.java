// Stand-in for Minecraft 1.21.1's EntityDataAccessor.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
