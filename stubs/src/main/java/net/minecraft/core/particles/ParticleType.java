// Stand-in for Minecraft's ParticleType, so the mods can run here.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
