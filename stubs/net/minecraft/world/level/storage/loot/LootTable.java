// Stand-in for Minecraft 1.21.1's LootTable (LivingEntity reads the table's file).
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
