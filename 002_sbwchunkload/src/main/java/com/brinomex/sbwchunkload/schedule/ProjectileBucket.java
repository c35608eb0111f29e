/*
 * A first-in, first-out queue of projectile tracks for one wheel slot. Poll returns null when the
 * queue is empty.
 */
package com.brinomex.sbwchunkload.schedule;

import java.util.ArrayDeque;
import java.util.Deque;

import com.brinomex.sbwchunkload.projectile.ProjectileTrack;

public final class ProjectileBucket {
	private final Deque<ProjectileTrack> queue = new ArrayDeque<>();

	public void enqueue(ProjectileTrack track) {
		queue.addLast(track);
	}

	public ProjectileTrack poll() {
		return queue.pollFirst();
	}

	public int size() {
		return queue.size();
	}
}
