// Stand-in for Forge's Dist, so the mods can run here.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
