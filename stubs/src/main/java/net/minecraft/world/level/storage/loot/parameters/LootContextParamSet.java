// Stand-in for Minecraft's LootContextParamSet: the kind of a loot table, by the type its JSON names.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {
}
