/*
 * Keeps chunks along each drone's projected path loaded by requesting and releasing tickets
 * through the per-level ChunkTicketManager. Drones enter the shared TRACKED map through track or
 * through periodic level rescans, up to MAX_DRONES. On each due server tick, every level's drones
 * are checked. A drone whose entity is gone releases its chunks and is dropped, and a drone that
 * stays idle past IDLE_LIMIT passes is dropped the same way. For every other drone, a lookahead
 * chunk path is built and compared with the chunks it already holds.
 */
package com.brinomex.sbwchunkload.drone;

import com.atsuishio.superbwarfare.entity.vehicle.DroneEntity;
import com.mojang.logging.LogUtils;
import com.brinomex.sbwchunkload.config.ModConfig;
import com.brinomex.sbwchunkload.path.ChunkDelta;
import com.brinomex.sbwchunkload.path.ChunkDiff;
import com.brinomex.sbwchunkload.path.ChunkPath;
import com.brinomex.sbwchunkload.ticket.ChunkTicketManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "sbwchunkload", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DroneChunkLoader {
	/**
	 * Divided by DRONE_INTERVAL to give the number of due passes between rescans.
	 */
	private static final int SCAN_BASE = 20;
	/**
	 * Counts idle passes: a drone is dropped on its 11th consecutive idle pass, when the count
	 * already stands at 10.
	 */
	private static final int IDLE_LIMIT = 10;

	/**
	 * Keyed by entity id across all levels, and each level's pass touches only its own tracks.
	 */
	private static final ConcurrentMap<Integer, DroneTrack> TRACKED = new ConcurrentHashMap<>();
	private static final Logger logger = LogUtils.getLogger();
	/**
	 * Counts due ticks, not tickLevel calls, so every level is rescanned on the same pass.
	 */
	private static int scanCounter = 0;

	private DroneChunkLoader() {}

	/**
	 * Calls that are disabled, that are not for a drone, that are off the server, that are already
	 * tracked, or that come when the map is full all return without effect.
	 */
	public static void track(Entity entity) {
		if (entity == null || !ModConfig.ENABLED.get() || !ModConfig.DRONES_ENABLED.get()) return;
		if (!(entity instanceof DroneEntity)) return;
		if (!(entity.m_9236_() instanceof ServerLevel level)) return;
		// Keeps the existing track, so its held chunks and idle count survive.
		if (TRACKED.containsKey(entity.m_19879_())) return;
		if (TRACKED.size() >= ModConfig.MAX_DRONES.get()) return;
		TRACKED.put(entity.m_19879_(), new DroneTrack(entity, level));
		if (ModConfig.DEBUG_LOGGING.get()) logger.info("[sbwchunkload] drone #{} tracked at {} {} {}", entity.m_19879_(), (int) entity.m_20185_(), (int) entity.m_20186_(), (int) entity.m_20189_());
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Acting only in the END phase makes each server tick count once.
		if (event.phase != TickEvent.Phase.END) return;
		if (!ModConfig.ENABLED.get() || !ModConfig.DRONES_ENABLED.get()) {
			// Re-enabling starts from an empty map that the rescans fill again.
			if (!TRACKED.isEmpty()) TRACKED.clear();
			return;
		}

		int tick = event.getServer().m_129921_();
		// With an interval of 4, only ticks 0, 4, 8 and so on do any work.
		if (tick % ModConfig.DRONE_INTERVAL.get() != 0) return;
		scanCounter++;

		for (ServerLevel level : event.getServer().m_129785_()) {
			tickLevel(level, tick);
		}
	}

	/**
	 * A level being unloaded lets go of its drones, so they neither keep it in memory nor count
	 * toward MAX_DRONES.
	 */
	@SubscribeEvent
	public static void onLevelUnload(LevelEvent.Unload event) {
		TRACKED.values().removeIf(track -> track.getLevel() == event.getLevel());
	}

	private static void tickLevel(ServerLevel level, int tick) {
		// Interval 5 gives a rescan threshold of 20 / 5 = 4 passes; intervals above 20 floor to 1,
		// which rescans on every pass.
		int interval = ModConfig.DRONE_INTERVAL.get();
		// Rescan the level for untracked airborne drones roughly once per second
		if (scanCounter % Math.max(1, SCAN_BASE / interval) == 0) {
			trackExisting(level);
		}

		ChunkTicketManager manager = ChunkTicketManager.forLevel(level);

		// Returning true removes the track, and each true branch releases the track's chunks
		// first.
		TRACKED.entrySet().removeIf(entry -> {
			DroneTrack track = entry.getValue();
			if (!track.getLevel().equals(level)) return false;

			// The track stores only an id, so the entity is looked up again on every pass.
			Entity entity = level.m_6815_(track.getEntityId());
			if (entity == null || entity.m_213877_() || !(entity instanceof DroneEntity)) {
				releaseChunks(track, manager, tick);
				return true;
			}

			// A drone counts as idle when m_20096_ holds and nobody controls it. Any other pass
			// resets the count.
			if (entity.m_20096_() && !hasController(entity)) {
				if (track.getIdlePasses() >= IDLE_LIMIT) {
					releaseChunks(track, manager, tick);
					return true;
				}
				track.incrementIdle();
			} else {
				track.resetIdle();
			}

			// Idle drones below the limit still refresh their chunks.
			updateTracked(track, entity, manager, tick);
			return false;
		});
	}

	/**
	 * The cap is checked before and during the scan, so a full map stops adding partway through a
	 * level.
	 */
	private static void trackExisting(ServerLevel level) {
		int maxTracked = ModConfig.MAX_DRONES.get();
		if (TRACKED.size() >= maxTracked) return;
		for (Entity entity : level.m_142646_().m_142273_()) {
			if (TRACKED.size() >= maxTracked) return;
			if (entity instanceof DroneEntity && !entity.m_213877_() && !entity.m_20096_()
					&& !TRACKED.containsKey(entity.m_19879_())) {
				TRACKED.put(entity.m_19879_(), new DroneTrack(entity, level));
			}
		}
	}

	/**
	 * Lookahead distance is max(DRONE_LOOKAHEAD, ceil(speed * interval * 1.5)). A speed of 2 with
	 * interval 5 gives ceil(15) = 15, so a DRONE_LOOKAHEAD of 32 wins.
	 */
	private static void updateTracked(DroneTrack track, Entity entity, ChunkTicketManager manager, int tick) {
		ServerLevel level = track.getLevel();
		Vec3 pos = entity.m_20182_();
		Vec3 velocity = entity.m_20184_();
		double speed = velocity.m_82553_();
		Vec3 dir;
		// A nearly stationary drone looks ahead along its facing instead of its motion
		if (speed < 0.05) {
			dir = entity.m_20156_();
		} else {
			dir = velocity.m_82541_();
		}
		int interval = ModConfig.DRONE_INTERVAL.get();
		Vec3 end = pos.m_82549_(dir.m_82490_(Math.max(ModConfig.DRONE_LOOKAHEAD.get(),
				(int) Math.ceil(speed * interval * 1.5))));
		long[] target = ChunkPath.chunksAlong(pos, end, 1);

		long[] current = track.getChunks();
		// An unchanged set only refreshes tickets, with no diff.
		if (sameChunks(current, target)) {
			for (long chunk : target) manager.requestExisting(level, chunk, tick);
			return;
		}
		ChunkDelta delta = ChunkDiff.diff(current, target);
		// Removed chunks are released, retained chunks refreshed and new chunks requested, and
		// only then is the track updated to match the manager.
		for (long chunk : delta.removed()) manager.release(level, chunk, tick);
		for (long chunk : delta.retained()) manager.requestExisting(level, chunk, tick);
		for (long chunk : delta.added()) manager.request(level, chunk, tick);
		track.setChunks(target);
	}

	/**
	 * Compares as sets by linear search: equal lengths, and every chunk of first found in second.
	 */
	private static boolean sameChunks(long[] first, long[] second) {
		if (first.length != second.length) return false;
		for (long chunk : first) {
			boolean found = false;
			for (long other : second) {
				if (other == chunk) {
					found = true;
					break;
				}
			}
			if (!found) return false;
		}
		return true;
	}

	private static boolean hasController(Entity entity) {
		if (entity instanceof DroneEntity drone) {
			// An empty string, "undefined" or "none" counts as no controller.
			String controller = drone.m_20088_().m_135370_(DroneEntity.CONTROLLER);
			return controller != null && !controller.isEmpty()
				&& !controller.equals("undefined") && !controller.equals("none");
		}
		return false;
	}

	private static void releaseChunks(DroneTrack track, ChunkTicketManager manager, int tick) {
		for (long chunk : track.getChunks()) manager.release(track.getLevel(), chunk, tick);
		// Emptying the list keeps a later release from releasing the same chunks twice.
		track.setChunks(new long[0]);
	}

	/**
	 * Counts drones across all levels.
	 */
	public static int trackedCount() { return TRACKED.size(); }
}
