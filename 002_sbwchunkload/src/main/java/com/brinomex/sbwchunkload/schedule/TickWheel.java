/*
 * Spreads projectile tracks across 20 slots by due tick, wrapping modulo SLOT_COUNT.
 */
package com.brinomex.sbwchunkload.schedule;

import com.brinomex.sbwchunkload.projectile.ProjectileTrack;

public final class TickWheel {
	public static final int SLOT_COUNT = 20;

	private final ProjectileBucket[] slots;

	public TickWheel() {
		this.slots = new ProjectileBucket[SLOT_COUNT];
		for (int i = 0; i < SLOT_COUNT; i++) {
			this.slots[i] = new ProjectileBucket();
		}
	}

	public void schedule(ProjectileTrack track, int delay, int now) {
		// The delay is clamped to between 1 and 20. For example, now 37 with delay 50 clamps to
		// 20, giving slot 57 % 20 = 17, which is now's own slot.
		int clamped = Math.max(1, Math.min(delay, SLOT_COUNT));
		int slot = (now + clamped) % SLOT_COUNT;
		slots[slot].enqueue(track);
	}

	public ProjectileBucket getSlot(int index) {
		// Wraps any non-negative index onto a slot.
		return slots[index % SLOT_COUNT];
	}

	public int count() {
		int total = 0;
		for (ProjectileBucket bucket : slots) {
			total += bucket.size();
		}
		return total;
	}
}
