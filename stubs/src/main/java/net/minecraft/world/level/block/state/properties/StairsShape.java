// Stand-in for Minecraft's StairsShape, a state value of stairs, so the mods can run here.
package net.minecraft.world.level.block.state.properties;

public enum StairsShape {
    STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT
}
