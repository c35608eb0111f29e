// Stand-in for Minecraft's WallSide, a state value of walls, so the mods can run here.
package net.minecraft.world.level.block.state.properties;

public enum WallSide {
    NONE, LOW, TALL
}
