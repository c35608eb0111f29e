// Stand-in for Minecraft's FeatureFlags: the flag registry, every flag enabled here.
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry();
}
