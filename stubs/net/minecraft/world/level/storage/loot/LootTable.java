// Stand-in for Minecraft 1.21.1's LootTable: named by a ResourceKey; LivingEntity reads the table's file when a mob dies.
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
