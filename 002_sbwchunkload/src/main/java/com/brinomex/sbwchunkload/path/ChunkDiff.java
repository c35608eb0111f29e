package com.brinomex.sbwchunkload.path;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Splits a move from the current chunk set to the target one; each part keeps its input order.
 */
public final class ChunkDiff {
	private ChunkDiff() {}

	public static ChunkDelta diff(long[] current, long[] target) {
		Set<Long> before = Arrays.stream(current).boxed().collect(Collectors.toSet());
		Set<Long> after = Arrays.stream(target).boxed().collect(Collectors.toSet());
		return new ChunkDelta(
			Arrays.stream(current).filter(c -> !after.contains(c)).toArray(),
			Arrays.stream(current).filter(after::contains).toArray(),
			Arrays.stream(target).filter(c -> !before.contains(c)).toArray());
	}
}
