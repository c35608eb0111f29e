// Stand-in for Minecraft's BlockParticleOption, so the mods can run here.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) implements ParticleOptions {
}
