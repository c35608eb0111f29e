// Stand-in for Minecraft's Tier, a tool material, so the mods can run here.
package net.minecraft.world.item;

public interface Tier {
}
