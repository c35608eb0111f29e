package com.brinomex.sbwchunkload.path;

/**
 * Packed chunk keys only in the current set, in both, and only in the target set.
 */
public record ChunkDelta(long[] removed, long[] retained, long[] added) {}
