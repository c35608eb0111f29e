/*
 * Runs the chunk loaders against one started server, giving each test a fresh level where it
 * spawns drones or projectiles, advances ticks and reads back the manager's entries and counters
 * and the chunk source's ticket map. Drone tests advance in whole drone passes through
 * dronePass(); projectile tests count raw ticks. After each test, cleanUp reloads the config,
 * discards every entity and runs one drone pass, so trackers give their chunks back before the
 * next test.
 */
package com.brinomex.sbwchunkload.ticket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atsuishio.superbwarfare.entity.vehicle.DroneEntity;
import com.brinomex.sbwchunkload.config.ModConfig;
import com.brinomex.sbwchunkload.drone.DroneChunkLoader;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ChunkLoadingTest {
	static final MinecraftServer SERVER = Launcher.start(Path.of("game"));
	/**
	 * JUnit makes a new instance per test, and this counter gives each one its own dimension name,
	 * so no entries or tickets are shared between tests.
	 */
	private static int levelCount;
	private final ServerLevel level = SERVER.m_129880_(ResourceKey.create(new ResourceLocation("dimension"), new ResourceLocation("sbwchunkload", "test" + levelCount++)));

	@AfterEach
	void cleanUp() {
		Launcher.loadConfigs();
		for (Entity entity : level.m_142646_().m_142273_()) entity.discard();
		// A full drone pass lets the drone loader see the discarded drones and release their
		// chunks.
		dronePass();
	}

	@Test
	void loadsWithItsConfig() throws IOException {
		assertTrue(Launcher.MOD_INSTANCES.containsKey("sbwchunkload"));
		Path file = FMLPaths.CONFIGDIR.get().resolve("sbwchunkload-common.toml");
		// interval 0 is below its minimum of 1 and is expected to be corrected to 1; maxDrones 3
		// is in range and kept.
		Files.writeString(file, "[drones]\ninterval = 0\nmaxDrones = 3\n");
		Launcher.loadConfigs();
		assertEquals(1, ModConfig.DRONE_INTERVAL.get());
		assertEquals(3, ModConfig.MAX_DRONES.get());
		// Deleted so later reloads fall back to the defaults.
		Files.delete(file);
	}

	@Test
	void ticketLevelFollowsSimulationDistanceAtEachCheck() {
		ServerLevel overworld = SERVER.m_129783_();
		SERVER.m_6846_().setSimulationDistance(0);
		// Ticks until the radius settles, capped at 100 ticks, so the next phase starts from a
		// tick where the radius was just checked.
		for (int i = 0; i < 100 && radius(overworld) != 1; i++) SERVER.tickServer();
		assertEquals(1, radius(overworld));
		assertEquals(1, radius(level));
		SERVER.m_6846_().setSimulationDistance(10);
		// From that check, 99 ticks keep the old radius and the 100th picks up the new distance,
		// for the overworld and the test level alike.
		SERVER.runTicks(99);
		assertEquals(1, radius(overworld));
		SERVER.tickServer();
		assertEquals(3, radius(overworld));
		assertEquals(3, radius(level));
	}

	@Test
	void airborneDronePinsChunksAheadAndFollowsItsMove() {
		DroneEntity drone = drone(8, 8);
		dronePass();
		// Facing +x with 32 blocks of look-ahead: chunks 0 to 2, each with the chunks around it.
		assertEquals(box(-1, 3, -1, 1), tickets().keySet());
		assertEquals(15, manager().getEntries().getPins());
		// The cap now equals the pins held, so the move can only fit if the chunks left behind are
		// freed first.
		ModConfig.MAX_PINNED_CHUNKS.set(15);
		drone.setPos(24, 100, 8);
		dronePass();
		// The column left behind is released, and loses its tickets, before the one ahead competes
		// for the pin limit.
		for (int z = -1; z <= 1; z++) {
			assertEquals(0, refs(-1, z));
			assertEquals(1, refs(4, z));
		}
		assertEquals(box(0, 4, -1, 1), tickets().keySet());
		// No chunk is refused for the limit.
		assertEquals(0, manager().getSkippedLimit());
	}

	@Test
	void groundedDroneWithoutControllerGivesChunksBackPastIdleLimit() {
		// z 328 is in chunk 20, far enough that the two drones' chunks never overlap.
		DroneEntity idle = drone(8, 8), controlled = drone(8, 328);
		controlled.m_20088_().m_135381_(DroneEntity.CONTROLLER, "player");
		idle.setOnGround(true);
		controlled.setOnGround(true);
		// The idle drone is expected to keep its chunk through ten passes and give it back on the
		// eleventh, while the one with a controller keeps its chunk.
		for (int i = 0; i < 10; i++) dronePass();
		assertEquals(1, refs(0, 0));
		dronePass();
		assertEquals(0, refs(0, 0));
		assertEquals(1, refs(0, 20));
	}

	@Test
	void removedDroneGivesChunksBackAtNextPass() {
		DroneEntity drone = drone(8, 8);
		dronePass();
		drone.discard();
		dronePass();
		assertEquals(0, manager().getEntries().getPins());
		assertEquals(0, DroneChunkLoader.trackedCount());
	}

	@Test
	void droneCapAndPinLimitHoldBack() {
		// One tracked drone and four pins: the second drone is not tracked, and the first one's
		// chunks are cut to four.
		ModConfig.MAX_DRONES.set(1);
		ModConfig.MAX_PINNED_CHUNKS.set(4);
		drone(8, 8);
		drone(8, 328);
		SERVER.runTicks(40);
		assertEquals(1, DroneChunkLoader.trackedCount());
		assertEquals(4, tickets().size());
		// Every ticket lies at z 1 or below, so none comes from the drone in chunk 20.
		assertTrue(tickets().keySet().stream().allMatch(key -> new ChunkPos(key).f_45579_ <= 1));
		assertTrue(manager().getSkippedLimit() > 0);
	}

	@Test
	void cooldownSpacesRenewals() {
		drone(8, 8);
		dronePass();
		// Forty ticks after the pass, with the default cooldown of 40, the chunk gets its second
		// ticket and not before.
		SERVER.runTicks(35);
		assertEquals(1, tickets().get(key(0, 0)).size());
		SERVER.runTicks(5);
		assertEquals(2, tickets().get(key(0, 0)).size());
	}

	@Test
	void worldBorderAndTickingChunksGetNoTicket() {
		// A border 40 wide keeps chunks -1 to 1 inside.
		level.m_6857_().setSize(40);
		// Marks chunk (0,1) as already ticking in the chunk source.
		level.m_7726_().ticking.add(key(0, 1));
		drone(8, 8);
		dronePass();
		Set<Long> expected = box(-1, 1, -1, 1);
		expected.remove(key(0, 1));
		assertEquals(expected, tickets().keySet());
		// Of the 15 wanted chunks, the 6 in columns 2 and 3 lie outside the border, and of the 9
		// inside, (0,1) is skipped as ticking, leaving 8 tickets.
		assertEquals(6, manager().getSkippedUnloaded());
		assertEquals(1, manager().getSkippedForced());
		// With skipping off, the next pass gives the ticking chunk a ticket too.
		ModConfig.SKIP_TICKING_CHUNKS.set(false);
		dronePass();
		assertTrue(tickets().containsKey(key(0, 1)));
	}

	@Test
	void fastProjectilePinsChunksAheadAndTheyFollowIt() {
		projectile(4);
		// A moving item far off at z 328 is expected to pin nothing, which the z check below
		// confirms.
		ItemEntity item = new ItemEntity(level, 8, 70, 328, ItemStack.f_41583_);
		item.setDeltaMovement(new Vec3(4, 0, 0));
		level.m_7967_(item);
		SERVER.runTicks(2);
		// At x 16 after two ticks, with ten ticks of flight ahead up to x 56.
		assertEquals(Set.of(key(1, 0), key(2, 0), key(3, 0)), tickets().keySet());
		SERVER.runTicks(20);
		// At x 96: chunks 6 to 8 held, those behind released.
		for (int x = 1; x <= 8; x++) assertEquals(x >= 6 ? 1 : 0, refs(x, 0));
		assertTrue(tickets().keySet().stream().allMatch(key -> new ChunkPos(key).f_45579_ == 0));
	}

	@Test
	void lostProjectileKeepsItsChunksThroughItsRetries() {
		Projectile projectile = projectile(4);
		SERVER.runTicks(2);
		projectile.discard();
		// With a pass every 2 ticks and 3 retries, the three missed passes within these 6 ticks
		// keep the 3 chunks, and the next pass releases them.
		SERVER.runTicks(6);
		assertEquals(3, manager().getEntries().getPins());
		SERVER.runTicks(2);
		assertEquals(0, manager().getEntries().getPins());
	}

	@Test
	void projectilePastItsLifetimeGivesChunksBackAndIsDropped() {
		// A lifetime of 10 ticks: the chunks are held through tick 10 and released at the next
		// pass after it.
		ModConfig.PROJECTILE_LIFETIME.set(10);
		projectile(4);
		SERVER.runTicks(10);
		assertEquals(3, manager().getEntries().getPins());
		SERVER.runTicks(2);
		assertEquals(0, manager().getEntries().getPins());
		assertTrue(tickets().isEmpty());
		// The dropped track is not rescheduled, so no tickets come back.
		SERVER.runTicks(20);
		assertTrue(tickets().isEmpty());
	}

	@Test
	void releasedEntriesArePrunedAfterExpiry() {
		// The two drones hold 15 entries each; the released 15 stay for 30 ticks and are gone by
		// the next prune 20 ticks later.
		ModConfig.ENTRY_EXPIRY_TICKS.set(30);
		DroneEntity gone = drone(8, 8);
		drone(8, 328);
		dronePass();
		gone.discard();
		dronePass();
		SERVER.runTicks(30);
		assertEquals(30, manager().getEntries().size());
		SERVER.runTicks(20);
		assertEquals(15, manager().getEntries().size());
	}

	@Test
	void aLeftLevelIsLetGoAndItsDronesNoLongerCount() {
		ModConfig.MAX_DRONES.set(1);
		// The drone cap is 1, so the new drone below is tracked only if the drone in the unloaded
		// level no longer counts.
		WeakReference<ServerLevel> left = leaveLevelWithADrone();
		drone(8, 8);
		dronePass();
		assertEquals(1, refs(0, 0));
		// Repeated collections until the level is gone; a cleared reference shows the loaders hold
		// nothing that keeps it reachable.
		for (int i = 0; i < 50 && left.get() != null; i++) System.gc();
		assertNull(left.get());
	}

	/** A level outside the server, holding a tracked drone and a ticket, unloaded as when its world is left. */
	private static WeakReference<ServerLevel> leaveLevelWithADrone() {
		// Built directly, so it stays out of the server's own level map and is unloaded only by
		// the event below.
		ServerLevel left = new ServerLevel(SERVER, ResourceKey.create(new ResourceLocation("dimension"), new ResourceLocation("sbwchunkload", "left")));
		DroneEntity drone = new DroneEntity(left);
		drone.setPos(8, 100, 8);
		left.m_7967_(drone);
		ChunkTicketManager.forLevel(left).request(left, key(0, 0), 0);
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(left));
		return new WeakReference<>(left);
	}

	private DroneEntity drone(double x, double z) {
		DroneEntity drone = new DroneEntity(level);
		drone.setPos(x, 100, z);
		// A yaw of -90 faces +x, so the drone's look-ahead runs along x.
		drone.setRot(-90, 0);
		level.m_7967_(drone);
		return drone;
	}

	private Projectile projectile(double speed) {
		Projectile projectile = new Projectile(level) {};
		projectile.setPos(8, 70, 8);
		projectile.setDeltaMovement(new Vec3(speed, 0, 0));
		level.m_7967_(projectile);
		return projectile;
	}

	/** Ticks on to the next drone pass. */
	private static void dronePass() {
		// Always ticks at least once, then up to a tick divisible by the drone interval; from tick
		// 7 with interval 5, this runs ticks 8, 9 and 10.
		do SERVER.tickServer(); while (SERVER.m_129921_() % ModConfig.DRONE_INTERVAL.get() != 0);
	}

	private ChunkTicketManager manager() {
		return ChunkTicketManager.forLevel(level);
	}

	private static int radius(ServerLevel level) {
		return ChunkTicketManager.forLevel(level).getTicketRadius();
	}

	private Map<Long, List<Integer>> tickets() {
		// Packed chunk key to the list of tickets the chunk source received for that chunk.
		return level.m_7726_().tickets;
	}

	private int refs(int x, int z) {
		ChunkEntry entry = manager().getEntries().get(key(x, z));
		// A chunk without an entry counts as 0 references.
		return entry == null ? 0 : entry.refCount;
	}

	private static long key(int x, int z) {
		return new ChunkPos(x, z).m_45588_();
	}

	private static Set<Long> box(int x0, int x1, int z0, int z1) {
		Set<Long> keys = new HashSet<>();
		for (int x = x0; x <= x1; x++) {
			for (int z = z0; z <= z1; z++) keys.add(key(x, z));
		}
		return keys;
	}
}
