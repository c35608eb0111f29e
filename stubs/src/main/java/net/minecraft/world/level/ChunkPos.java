// Stand-in for Minecraft's ChunkPos, so the mods can run here.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;

    public ChunkPos(int x, int z) {
        this.f_45578_ = x;
        this.f_45579_ = z;
    }

    public ChunkPos(long key) {
        this((int) key, (int) (key >>> 32));
    }

    /** toLong: x in the low 32 bits, z in the high ones */
    public static long m_45589_(int x, int z) {
        return (x & 0xFFFFFFFFL) | ((z & 0xFFFFFFFFL) << 32);
    }

    public long m_45588_() {
        return m_45589_(f_45578_, f_45579_);
    }

    /** The world position of its corner block at y 0. */
    public BlockPos m_45615_() {
        return new BlockPos(f_45578_ << 4, 0, f_45579_ << 4);
    }
}
