// Stand-in for Minecraft's LootPoolEntryType: the kind of a loot entry.
package net.minecraft.world.level.storage.loot.entries;

public record LootPoolEntryType(String name) {
}
