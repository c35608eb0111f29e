// Stand-in for Minecraft's Block, so the mods can run here.
package net.minecraft.world.level.block;

public class Block {
}
