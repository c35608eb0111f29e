// Stand-in for Minecraft's FeatureFlagSet, so the mods can run here.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
