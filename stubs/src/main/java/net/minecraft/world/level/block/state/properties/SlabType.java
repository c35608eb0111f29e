// Stand-in for Minecraft's SlabType, a state value of slabs, so the mods can run here.
package net.minecraft.world.level.block.state.properties;

public enum SlabType {
    TOP, BOTTOM, DOUBLE
}
