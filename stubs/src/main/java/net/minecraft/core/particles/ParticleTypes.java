// Stand-in for Minecraft's ParticleTypes, so the mods can run here.
package net.minecraft.core.particles;

public class ParticleTypes {
    /** The block-break particle, drawn with a block state. */
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>();
}
