// Stand-in for Minecraft's ParticleOptions, so the mods can run here.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
