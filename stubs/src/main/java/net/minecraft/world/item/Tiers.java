// Stand-in for Minecraft's Tiers, the vanilla tool materials the mods use.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    STONE, IRON
}
