package com.brinomex.sbwchunkload.path;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.Vec3;

/**
 * Chunks crossed by a horizontal segment; y is ignored.
 */
public final class ChunkPath {
	private ChunkPath() {}

	/**
	 * Packed keys of every chunk holding a point of the segment, in path order, each followed by
	 * the chunks within radius around it not already listed.
	 */
	public static long[] chunksAlong(Vec3 from, Vec3 to, int radius) {
		int x = (int) Math.floor(from.f_82479_) >> 4, z = (int) Math.floor(from.f_82481_) >> 4;
		int endX = (int) Math.floor(to.f_82479_) >> 4, endZ = (int) Math.floor(to.f_82481_) >> 4;
		double dx = to.f_82479_ - from.f_82479_, dz = to.f_82481_ - from.f_82481_;
		int stepX = Integer.signum(endX - x), stepZ = Integer.signum(endZ - z);
		// Segment fraction at which the next chunk border on each axis is crossed.
		double nextX = stepX == 0 ? Double.POSITIVE_INFINITY : ((x + (stepX > 0 ? 1 : 0)) * 16 - from.f_82479_) / dx;
		double nextZ = stepZ == 0 ? Double.POSITIVE_INFINITY : ((z + (stepZ > 0 ? 1 : 0)) * 16 - from.f_82481_) / dz;
		Set<Long> keys = new LinkedHashSet<>();
		addAround(keys, x, z, radius);
		while (x != endX || z != endZ) {
			double t = Math.min(nextX, nextZ);
			// Through a corner both axes step at once, so the chunks beside the corner stay out.
			if (nextX == t) {
				x += stepX;
				nextX = x == endX ? Double.POSITIVE_INFINITY : nextX + 16 / Math.abs(dx);
			}
			if (nextZ == t) {
				z += stepZ;
				nextZ = z == endZ ? Double.POSITIVE_INFINITY : nextZ + 16 / Math.abs(dz);
			}
			addAround(keys, x, z, radius);
		}
		return keys.stream().mapToLong(Long::longValue).toArray();
	}

	private static void addAround(Set<Long> keys, int x, int z, int radius) {
		for (int i = -radius; i <= radius; i++) {
			for (int j = -radius; j <= radius; j++) keys.add(ChunkPos.m_45589_(x + i, z + j));
		}
	}
}
