/*
 * A per-chunk reference count, the tick of its last ticket, and its release tick, which is -1
 * until released.
 */
package com.brinomex.sbwchunkload.ticket;

public final class ChunkEntry {
	final long key;
	int refCount;
	int tickStamp;
	int unloadTick = -1;

	ChunkEntry(long key, int tick) {
		this.key = key;
		this.tickStamp = tick - 1_000_000;
	}
}
