/*
 * Maps chunk keys to entries and keeps a separate pin counter that never drops below zero.
 */
package com.brinomex.sbwchunkload.ticket;

import java.util.HashMap;
import java.util.Map;

public final class ChunkEntryMap {
	private final Map<Long, ChunkEntry> byKey;
	private int pins;

	public ChunkEntryMap() {
		this.byKey = new HashMap<>();
		this.pins = 0;
	}

	public ChunkEntry getOrCreate(long key, int tick) {
		return byKey.computeIfAbsent(key, k -> new ChunkEntry(k, tick));
	}

	public ChunkEntry get(long key) {
		return byKey.get(key);
	}

	public void pin() {
		pins++;
	}

	public void unpin() {
		if (pins > 0) pins--;
	}

	public int getPins() {
		return pins;
	}

	/**
	 * Removes unreferenced entries whose release lies more than maxAgeTicks back. A fresh entry
	 * has unloadTick -1, so at tick 100 with a maxAge of 200 it survives, since 101 is not greater
	 * than 200.
	 */
	public int prune(int tick, int maxAgeTicks) {
		int removed = 0;
		var iterator = byKey.entrySet().iterator();
		while (iterator.hasNext()) {
			ChunkEntry entry = iterator.next().getValue();
			if (entry.refCount <= 0 && tick - entry.unloadTick > maxAgeTicks) {
				iterator.remove();
				removed++;
			}
		}
		return removed;
	}

	public int size() {
		return byKey.size();
	}
}
