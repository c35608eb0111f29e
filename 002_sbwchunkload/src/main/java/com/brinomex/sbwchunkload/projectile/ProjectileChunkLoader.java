package com.brinomex.sbwchunkload.projectile;

import com.brinomex.sbwchunkload.classifier.ProjectileProfile;
import com.brinomex.sbwchunkload.config.ModConfig;
import com.brinomex.sbwchunkload.drone.DroneChunkLoader;
import com.brinomex.sbwchunkload.path.ChunkDelta;
import com.brinomex.sbwchunkload.path.ChunkDiff;
import com.brinomex.sbwchunkload.path.ChunkPath;
import com.brinomex.sbwchunkload.schedule.ProjectileBucket;
import com.brinomex.sbwchunkload.schedule.TickWheel;
import com.brinomex.sbwchunkload.ticket.ChunkTicketManager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sbwchunkload", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ProjectileChunkLoader {
	/**
	 * Released ticket entries are pruned on every level once per this many ticks.
	 */
	private static final int PRUNE_INTERVAL = 20;
	private static final TickWheel WHEEL = new TickWheel();

	private ProjectileChunkLoader() {}

	/**
	 * Every entity joining a server level is offered to the drone loader; a classified projectile
	 * is scheduled, its lifetime being the last tick it is followed.
	 */
	@SubscribeEvent
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		if (!(event.getLevel() instanceof ServerLevel level)) return;
		Entity entity = event.getEntity();
		DroneChunkLoader.track(entity);
		if (!ModConfig.ENABLED.get() || !ModConfig.PROJECTILES_ENABLED.get()) return;
		ProjectileProfile profile = ProjectileProfile.classify(entity);
		if (profile == null) return;
		int now = level.m_7654_().m_129921_();
		WHEEL.schedule(new ProjectileTrack(entity, level, profile, now + ModConfig.PROJECTILE_LIFETIME.get()), profile.interval(), now);
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		int tick = event.getServer().m_129921_();
		if (tick % PRUNE_INTERVAL == 0) {
			for (ServerLevel level : event.getServer().m_129785_()) ChunkTicketManager.forLevel(level).prune(tick);
		}
		// Only the tracks already due are taken, as an interval of 20 schedules back into this slot.
		ProjectileBucket bucket = WHEEL.getSlot(tick);
		for (int due = bucket.size(); due > 0; due--) pass(bucket.poll(), tick);
	}

	private static void pass(ProjectileTrack track, int tick) {
		ChunkTicketManager manager = ChunkTicketManager.forLevel(track.getLevel());
		if (tick > track.getLifetime()) {
			release(track, manager, tick);
			return;
		}
		Entity entity = track.getEntityRef().get();
		if (entity == null) entity = track.getLevel().m_6815_(track.getEntityId());
		if (entity == null || entity.m_213877_()) {
			// A projectile that cannot be found keeps its chunks for a few passes before giving
			// them back.
			if (track.getRetries() >= ModConfig.PROJECTILE_RETRIES.get()) {
				release(track, manager, tick);
				return;
			}
			track.setRetries(track.getRetries() + 1);
		} else {
			track.setRetries(0);
			track.refresh(entity);
			pin(track, entity.m_20182_(), manager, tick);
		}
		WHEEL.schedule(track, track.getProfile().interval(), tick);
	}

	/**
	 * Pins the chunks along the flight of the next lookahead ticks, as the drones do: releases
	 * first, so freed pins count before added chunks compete for MAX_PINNED_CHUNKS.
	 */
	private static void pin(ProjectileTrack track, Vec3 pos, ChunkTicketManager manager, int tick) {
		Vec3 end = pos.m_82549_(track.getVelocity().m_82490_(track.getProfile().lookahead()));
		long[] target = ChunkPath.chunksAlong(pos, end, 0);
		ChunkDelta delta = ChunkDiff.diff(track.getChunks(), target);
		for (long chunk : delta.removed()) manager.release(track.getLevel(), chunk, tick);
		for (long chunk : delta.retained()) manager.requestExisting(track.getLevel(), chunk, tick);
		for (long chunk : delta.added()) manager.request(track.getLevel(), chunk, tick);
		track.setChunks(target);
	}

	private static void release(ProjectileTrack track, ChunkTicketManager manager, int tick) {
		for (long chunk : track.getChunks()) manager.release(track.getLevel(), chunk, tick);
	}
}
