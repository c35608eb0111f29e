/*
 * Tests ChunkPath.chunksAlong on diagonal, mixed and negative segments and with a radius, and
 * ChunkDiff.diff on equal, disjoint and overlapping sets. Expected values are packed keys built by
 * keys() from x, z pairs, compared in order.
 */
package com.brinomex.sbwchunkload.path;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ChunkPathTest {
	@Test
	void diagonalSegmentsCrossOnlyTheChunksTheyPassThrough() {
		// Through the corners at 16 and 32 only the diagonal chunks are crossed.
		assertArrayEquals(keys(0, 0, 1, 1, 2, 2), ChunkPath.chunksAlong(new Vec3(8, 0, 8), new Vec3(40, 90, 40), 0));
		// With dx 32 and dz 16, x borders fall at fractions 0.25 and 0.75 and the z border at 0.5,
		// giving (1,0), then (1,1), then (2,1).
		assertArrayEquals(keys(0, 0, 1, 0, 1, 1, 2, 1), ChunkPath.chunksAlong(new Vec3(8, 0, 8), new Vec3(40, 0, 24), 0));
		// Negative x floors through the shift: -8 lands in chunk -1 and -40 in chunk -3, stepping
		// -1 each time.
		assertArrayEquals(keys(-1, 0, -2, 0, -3, 0), ChunkPath.chunksAlong(new Vec3(-8, 0, 8), new Vec3(-40, 0, 8), 0));
	}

	@Test
	void radiusAddsTheChunksAroundEachWithoutRepeats() {
		// A zero-length segment skips the loop and yields only its start chunk.
		assertArrayEquals(keys(0, 0), ChunkPath.chunksAlong(new Vec3(8, 0, 8), new Vec3(8, 0, 8), 0));
		long[] around = ChunkPath.chunksAlong(new Vec3(8, 0, 8), new Vec3(24, 0, 8), 1);
		Set<ChunkPos> chunks = Arrays.stream(around).mapToObj(ChunkPos::new).collect(Collectors.toSet());
		// A 3 by 3 box around chunk 0 and one around chunk 1 overlap in a column, leaving 4 by 3 =
		// 12 chunks, none repeated.
		assertEquals(12, around.length);
		assertEquals(12, chunks.size());
		assertEquals(12, chunks.stream().filter(c -> c.f_45578_ >= -1 && c.f_45578_ <= 2 && Math.abs(c.f_45579_) <= 1).count());
	}

	@Test
	void diffSplitsEqualAndDisjointSets() {
		long[] a = keys(0, 0, 1, 0), b = keys(5, 5, 6, 5);
		ChunkDelta same = ChunkDiff.diff(a, a.clone());
		assertEquals(0, same.removed().length + same.added().length);
		assertArrayEquals(a, same.retained());
		ChunkDelta disjoint = ChunkDiff.diff(a, b);
		assertArrayEquals(a, disjoint.removed());
		assertArrayEquals(b, disjoint.added());
		assertEquals(0, disjoint.retained().length);
		// Overlapping by one chunk puts that chunk in retained and the others on their own sides.
		ChunkDelta shifted = ChunkDiff.diff(a, keys(1, 0, 2, 0));
		assertArrayEquals(keys(0, 0), shifted.removed());
		assertArrayEquals(keys(1, 0), shifted.retained());
		assertArrayEquals(keys(2, 0), shifted.added());
	}

	/**
	 * Any odd trailing value is dropped by the integer division.
	 */
	private static long[] keys(int... xz) {
		long[] keys = new long[xz.length / 2];
		for (int i = 0; i < keys.length; i++) keys[i] = new ChunkPos(xz[2 * i], xz[2 * i + 1]).m_45588_();
		return keys;
	}
}
