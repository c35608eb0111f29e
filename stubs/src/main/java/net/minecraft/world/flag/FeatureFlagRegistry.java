// Stand-in for Minecraft's FeatureFlagRegistry, so the mods can run here.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    /** allFlags */
    public FeatureFlagSet m_247355_() {
        return new FeatureFlagSet();
    }
}
