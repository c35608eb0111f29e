// Stand-in for Minecraft's BlockPos, so the mods can run here.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class BlockPos {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    protected int x;
    protected int y;
    protected int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** containing: the block holding the point */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    /** offset */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        // Always a new position, even when all three offsets are zero; Minecraft's BlockPos
        // returns itself in that case.
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    /** relative: the neighbour on that side */
    public BlockPos m_121945_(Direction direction) {
        return new BlockPos(x + direction.x, y + direction.y, z + direction.z);
    }

    /** immutable */
    public BlockPos m_7949_() {
        return this;
    }

    /** Every position of the box, one mutable position reused by the iterator, x fastest then y then z. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        int minX = Math.min(a.x, b.x), minY = Math.min(a.y, b.y), minZ = Math.min(a.z, b.z);
        int maxX = Math.max(a.x, b.x), maxY = Math.max(a.y, b.y), maxZ = Math.max(a.z, b.z);
        return () -> new Iterator<>() {
            private final MutableBlockPos cursor = new MutableBlockPos();
            private long index;
            private final long total = (long) (maxX - minX + 1) * (maxY - minY + 1) * (maxZ - minZ + 1);

            public boolean hasNext() {
                return index < total;
            }

            public BlockPos next() {
                if (!hasNext()) throw new NoSuchElementException();
                int sizeX = maxX - minX + 1, sizeY = maxY - minY + 1;
                cursor.set(minX + (int) (index % sizeX), minY + (int) (index / sizeX % sizeY), minZ + (int) (index / sizeX / sizeY));
                index++;
                return cursor;
            }
        };
    }

    public static Stream<BlockPos> m_121990_(BlockPos a, BlockPos b) {
        return StreamSupport.stream(m_121940_(a, b).spliterator(), false);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos set(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(x, y, z);
        }
    }
}
