// Stand-in for Minecraft's LootPoolEntries: the entry kinds.
package net.minecraft.world.level.storage.loot.entries;

public class LootPoolEntries {
    public static final LootPoolEntryType f_79619_ = new LootPoolEntryType("minecraft:empty");
    public static final LootPoolEntryType f_79620_ = new LootPoolEntryType("minecraft:item");
}
