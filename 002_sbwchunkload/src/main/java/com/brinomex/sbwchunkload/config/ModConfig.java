/*
 * Builds one COMMON config spec in a static initializer, with four sections: general, drones,
 * projectiles and tickets. Each public field is a live handle that other classes read with get()
 * and tests change with set(). SPEC is built last, after every value has been defined on the
 * builder. Integer values declared with defineInRange are corrected into their range on load; for
 * example, a file interval of 0 is read back as 1.
 */
package com.brinomex.sbwchunkload.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * COMMON config; every value read by the drone loader, the projectile loader and the ticket
 * manager.
 */
public final class ModConfig {
	/**
	 * Assigned only after every value below has been defined, since the built spec covers only
	 * what was on the builder.
	 */
	public static final ForgeConfigSpec SPEC;

	/**
	 * The projectile loader checks this together with PROJECTILES_ENABLED only when an entity
	 * joins, so tracks already on the wheel keep their passes.
	 */
	public static final ForgeConfigSpec.BooleanValue ENABLED;
	public static final ForgeConfigSpec.BooleanValue DEBUG_LOGGING;
	public static final ForgeConfigSpec.BooleanValue DRONES_ENABLED;
	public static final ForgeConfigSpec.IntValue MAX_DRONES;
	/**
	 * The lower bound of 1 holds even against the file: the config test writes 0 and reads back 1.
	 */
	public static final ForgeConfigSpec.IntValue DRONE_INTERVAL;
	public static final ForgeConfigSpec.IntValue DRONE_LOOKAHEAD;
	public static final ForgeConfigSpec.BooleanValue PROJECTILES_ENABLED;
	public static final ForgeConfigSpec.IntValue PROJECTILE_INTERVAL;
	public static final ForgeConfigSpec.IntValue PROJECTILE_LOOKAHEAD;
	/**
	 * Added to the server tick at join; the first pass whose tick is past that sum releases the
	 * track's chunks and does not reschedule it.
	 */
	public static final ForgeConfigSpec.IntValue PROJECTILE_LIFETIME;
	/**
	 * Counted per missing-entity pass: with 3, the chunks are kept through three missed passes and
	 * released on the fourth; with 0, they go on the first.
	 */
	public static final ForgeConfigSpec.IntValue PROJECTILE_RETRIES;
	public static final ForgeConfigSpec.BooleanValue SKIP_TICKING_CHUNKS;
	public static final ForgeConfigSpec.IntValue MAX_PINNED_CHUNKS;
	public static final ForgeConfigSpec.IntValue TICKET_COOLDOWN;
	public static final ForgeConfigSpec.IntValue ENTRY_EXPIRY_TICKS;

	static {
		ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
		b.push("general");
		ENABLED = b.comment("Master switch for all chunk loading.").define("enabled", true);
		DEBUG_LOGGING = b.comment("Log tracked drones.").define("debugLogging", false);
		b.pop();

		b.push("drones");
		// The push and pop around each section keep this "enabled" apart from the keys of the same
		// name in general and projectiles.
		DRONES_ENABLED = b.comment("Load chunks ahead of airborne drones.").define("enabled", true);
		MAX_DRONES = b.comment("Most drones tracked at once.").defineInRange("maxDrones", 16, 0, 1024);
		DRONE_INTERVAL = b.comment("Ticks between drone passes.").defineInRange("interval", 5, 1, 200);
		DRONE_LOOKAHEAD = b.comment("Least distance in blocks loaded ahead of a drone.").defineInRange("lookahead", 32, 0, 512);
		b.pop();

		b.push("projectiles");
		PROJECTILES_ENABLED = b.comment("Load chunks ahead of projectiles.").define("enabled", true);
		PROJECTILE_INTERVAL = b.comment("Ticks between passes over a projectile.").defineInRange("interval", 2, 1, 20);
		// Multiplied into the velocity to place the end of the pinned path: 10 ticks at 4 blocks
		// per tick reaches 40 blocks ahead.
		PROJECTILE_LOOKAHEAD = b.comment("Ticks of flight loaded ahead of a projectile.").defineInRange("lookahead", 10, 1, 100);
		PROJECTILE_LIFETIME = b.comment("Ticks a projectile is followed after it joins.").defineInRange("lifetime", 200, 1, 72000);
		PROJECTILE_RETRIES = b.comment("Passes a projectile that cannot be found keeps its chunks.").defineInRange("retries", 3, 0, 20);
		b.pop();

		b.push("tickets");
		SKIP_TICKING_CHUNKS = b.comment("Leave chunks that already tick entities alone.").define("skipTickingChunks", true);
		MAX_PINNED_CHUNKS = b.comment("Most chunks pinned per level.").defineInRange("maxPinnedChunks", 256, 0, 16384);
		TICKET_COOLDOWN = b.comment("Least ticks between two tickets on one chunk.").defineInRange("ticketCooldown", 40, 0, 1200);
		// Pruning itself runs only on server ticks that are multiples of 20, so removal waits for
		// the next such tick.
		ENTRY_EXPIRY_TICKS = b.comment("Ticks a released chunk entry is kept before it is pruned.").defineInRange("entryExpiryTicks", 200, 0, 72000);
		b.pop();

		SPEC = b.build();
	}

	private ModConfig() {}
}
