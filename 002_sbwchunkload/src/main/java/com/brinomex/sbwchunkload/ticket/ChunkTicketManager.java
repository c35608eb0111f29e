package com.brinomex.sbwchunkload.ticket;

import com.brinomex.sbwchunkload.config.ModConfig;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.level.ChunkPos;

/**
 * Per-level chunk pins with reference counts; a ticket is re-added on a request only after the
 * cooldown, and counters record why requests were skipped.
 */
public final class ChunkTicketManager {
	/**
	 * Every ticket this class adds carries this one value.
	 */
	private static final Integer TICKET_ID = 23420;
	private static final TicketType<Integer> PROJECTILE_TICKET = TicketType.m_9462_(
		"sbwchunkload:projectile", Integer::compareTo);

	private final ChunkEntryMap entries = new ChunkEntryMap();
	private int ticketRadius = 3;
	private long addedCount = 0;
	private long skippedForced = 0;
	private long skippedCooldown = 0;
	private long skippedUnloaded = 0;
	private long skippedLimit = 0;

	/**
	 * An unsynchronized WeakHashMap, so forLevel expects calls from a single thread; a level no
	 * longer in use drops out with its manager.
	 */
	private static final Map<ServerLevel, ChunkTicketManager> managers = new WeakHashMap<>();

	private ChunkTicketManager() {}

	public static ChunkTicketManager forLevel(ServerLevel level) {
		return managers.computeIfAbsent(level, key -> new ChunkTicketManager());
	}

	public void setTicketRadius(int radius) {
		// Clamped to 1..3, so 0 becomes 1 and 5 becomes 3.
		this.ticketRadius = Math.min(3, Math.max(1, radius));
	}

	public int getTicketRadius() {
		return this.ticketRadius;
	}

	/**
	 * Takes one reference unless the chunk is skipped before the pin step; the reference stays
	 * even when the cooldown suppresses the ticket, so each such call needs a matching release.
	 */
	public void request(ServerLevel level, long chunk, int tick) {
		if (ModConfig.SKIP_TICKING_CHUNKS.get() && level.m_143340_(new ChunkPos(chunk).m_45615_())) {
			skippedForced++;
			return;
		}
		if (!isLoadable(level, chunk)) {
			skippedUnloaded++;
			return;
		}

		ChunkEntry entry = entries.getOrCreate(chunk, tick);
		if (entry.refCount == 0) {
			// The pin limit applies only when a chunk gains its first reference; later references
			// to a pinned chunk are never refused.
			if (entries.getPins() >= ModConfig.MAX_PINNED_CHUNKS.get()) {
				skippedLimit++;
				return;
			}
			entry.refCount = 1;
			// Clears a pending expiry so prune keeps this entry.
			entry.unloadTick = -1;
			// Far in the past so the first request is never held back by the cooldown
			entry.tickStamp = tick - 1_000_000;
			entries.pin();
		} else {
			entry.refCount++;
		}

		int cooldown = ModConfig.TICKET_COOLDOWN.get();
		// With cooldown 40, a ticket added at tick 100 is not re-added before tick 140.
		if (tick - entry.tickStamp < cooldown) {
			skippedCooldown++;
			return;
		}

		forceLoad(level, entry, tick);
	}

	/**
	 * Renews a chunk the caller already holds without adding a reference; with no reference it
	 * falls through to request, which does add one.
	 */
	public void requestExisting(ServerLevel level, long chunk, int tick) {
		ChunkEntry entry = entries.get(chunk);
		if (entry == null || entry.refCount == 0) {
			request(level, chunk, tick);
			return;
		}

		if (!isLoadable(level, chunk)) {
			skippedUnloaded++;
			return;
		}

		int cooldown = ModConfig.TICKET_COOLDOWN.get();
		if (tick - entry.tickStamp < cooldown) {
			skippedCooldown++;
			return;
		}

		forceLoad(level, entry, tick);
	}

	/**
	 * Unknown or unreferenced chunks are ignored, so an extra release cannot push the count
	 * negative; the last reference released removes the chunk's ticket.
	 */
	public void release(ServerLevel level, long chunk, int tick) {
		ChunkEntry entry = entries.get(chunk);
		if (entry == null || entry.refCount <= 0) return;

		entry.refCount--;
		if (entry.refCount == 0) {
			// Marks the start of the expiry period that prune measures from.
			entry.unloadTick = tick;
			entries.unpin();
			level.m_7726_().m_8438_(PROJECTILE_TICKET, new ChunkPos(chunk), ticketRadius, TICKET_ID);
		}
	}

	// True if the chunk lies inside the world border
	private static boolean isLoadable(ServerLevel level, long chunk) {
		return level.m_6857_().m_61937_(new ChunkPos(chunk).m_45615_());
	}

	private void forceLoad(ServerLevel level, ChunkEntry entry, int tick) {
		ServerChunkCache cache = level.m_7726_();
		ChunkPos pos = new ChunkPos(entry.key);
		cache.m_8387_(PROJECTILE_TICKET, pos, ticketRadius, TICKET_ID);
		// Restarts the cooldown for this chunk.
		entry.tickStamp = tick;
		addedCount++;
	}

	public void prune(int tick) {
		entries.prune(tick, ModConfig.ENTRY_EXPIRY_TICKS.get());
	}

	public ChunkEntryMap getEntries() { return this.entries; }
	public long getAddedCount() { return this.addedCount; }
	public long getSkippedForced() { return this.skippedForced; }
	public long getSkippedCooldown() { return this.skippedCooldown; }
	public long getSkippedUnloaded() { return this.skippedUnloaded; }
	public long getSkippedLimit() { return this.skippedLimit; }
}
