// Stand-in for Forge's IConditionBuilder, so the mods' recipe providers compile here.
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
