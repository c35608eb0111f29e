// Stand-in for Minecraft's Half, a state value of stairs, so the mods can run here.
package net.minecraft.world.level.block.state.properties;

public enum Half {
    TOP, BOTTOM
}
