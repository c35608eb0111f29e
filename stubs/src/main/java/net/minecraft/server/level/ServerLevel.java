// Stand-in for Minecraft's ServerLevel: a level of the stand-in server, ticked by it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final RandomSource tickRandom = RandomSource.create(0);
    /** Particles sent to clients, in order. */
    public final List<SentParticles> particles = new ArrayList<>();

    public record SentParticles(ParticleOptions options, double x, double y, double z, int count) {
    }

    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** getChunkSource */
    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    /** isPositionEntityTicking: its chunk is one the chunk cache marks ticking */
    public boolean m_143340_(BlockPos pos) {
        return chunkSource.ticking.contains(ChunkPos.m_45589_(pos.m_123341_() >> 4, pos.m_123343_() >> 4));
    }

    /** One game tick of this level: scheduled block ticks, then entities. */
    public void tick() {
        tickBlocks();
        tickEntities();
    }

    /** scheduleTick: the block's tick comes after delay server ticks; one pending per position and block */
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        BlockPos at = pos.m_7949_();
        if (scheduledTicks.stream().noneMatch(t -> t.pos.equals(at) && t.block == block)) scheduledTicks.add(new ScheduledTick(at, block, server.m_129921_() + delay));
    }

    /** sendParticles */
    public void m_8767_(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new SentParticles(options, x, y, z, count));
    }

    /** Runs the ticks that are due, for blocks still in place. */
    private void tickBlocks() {
        long now = server.m_129921_();
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due <= now).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos);
            if (state.m_60713_(t.block)) t.block.m_213897_(state, this, t.pos, tickRandom);
        }
    }

    private void tickEntities() {
        for (Entity entity : m_142646_().m_142273_()) {
            if (!entity.m_213877_()) entity.tick();
        }
    }
}
