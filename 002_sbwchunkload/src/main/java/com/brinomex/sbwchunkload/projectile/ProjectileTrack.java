/*
 * Holds one projectile's state for scheduling: a weak reference to the entity with its id, level
 * and profile, a spawn position and lifetime that never change, and a velocity and chunk key that
 * refresh updates. The chunks list and the retry count are set by callers.
 */
package com.brinomex.sbwchunkload.projectile;

import com.brinomex.sbwchunkload.classifier.ProjectileProfile;

import java.lang.ref.WeakReference;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class ProjectileTrack {
	/**
	 * A weak reference, so the track does not keep the entity alive.
	 */
	private final WeakReference<Entity> entityRef;
	private final int entityId;
	private final ServerLevel level;
	private final ProjectileProfile profile;
	private Vec3 velocity;
	private long chunkKey;
	/**
	 * Starts empty until a caller assigns chunks.
	 */
	private long[] chunks = new long[0];
	private final Vec3 spawnPos;
	private final int lifetime;
	private int retries;

	public ProjectileTrack(Entity entity, ServerLevel level, ProjectileProfile profile, int lifetime) {
		this.entityRef = new WeakReference<>(entity);
		this.entityId = entity.m_19879_();
		this.level = level;
		this.profile = profile;
		this.velocity = entity.m_20184_();
		this.chunkKey = entity.m_146902_().m_45588_();
		this.spawnPos = entity.m_20182_();
		this.lifetime = lifetime;
	}

	public WeakReference<Entity> getEntityRef() { return this.entityRef; }
	public int getEntityId() { return this.entityId; }
	public ServerLevel getLevel() { return this.level; }
	public ProjectileProfile getProfile() { return this.profile; }
	public Vec3 getVelocity() { return this.velocity; }
	public long getChunkKey() { return this.chunkKey; }
	public long[] getChunks() { return this.chunks; }
	public void setChunks(long[] chunks) { this.chunks = chunks; }
	public Vec3 getSpawnPos() { return this.spawnPos; }
	public int getLifetime() { return this.lifetime; }
	public int getRetries() { return this.retries; }
	public void setRetries(int retries) { this.retries = retries; }

	/**
	 * Updates only velocity and chunkKey. The spawn position and lifetime stay as captured at
	 * construction.
	 */
	public void refresh(Entity entity) {
		this.velocity = entity.m_20184_();
		this.chunkKey = entity.m_146902_().m_45588_();
	}
}
