package com.brinomex.sbwchunkload.classifier;

import com.brinomex.sbwchunkload.config.ModConfig;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;

/**
 * What the projectile loader needs for one kind of projectile: the ticks between its passes and
 * how many ticks of flight ahead of it are pinned.
 */
public record ProjectileProfile(int interval, int lookahead) {
	/**
	 * Entities built on the game's projectile base get a profile from the config; anything else
	 * gets null.
	 */
	public static ProjectileProfile classify(Entity entity) {
		if (!(entity instanceof Projectile)) return null;
		return new ProjectileProfile(ModConfig.PROJECTILE_INTERVAL.get(), ModConfig.PROJECTILE_LOOKAHEAD.get());
	}
}
