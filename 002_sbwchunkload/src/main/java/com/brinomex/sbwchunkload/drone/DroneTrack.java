package com.brinomex.sbwchunkload.drone;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

/**
 * Per-drone record looked up by its stored id each pass; chunks is what the drone currently holds
 * in the ticket manager, and idlePasses counts consecutive idle passes.
 */
public final class DroneTrack {
	private final int entityId;
	private final ServerLevel level;
	private long[] chunks = new long[0];
	private int idlePasses = 0;

	public DroneTrack(Entity entity, ServerLevel level) {
		this.entityId = entity.m_19879_();
		this.level = level;
	}

	public int getEntityId() { return this.entityId; }
	public ServerLevel getLevel() { return this.level; }
	public long[] getChunks() { return this.chunks; }
	public void setChunks(long[] chunks) { this.chunks = chunks; }
	public int getIdlePasses() { return this.idlePasses; }
	public void incrementIdle() { this.idlePasses++; }
	public void resetIdle() { this.idlePasses = 0; }
}
