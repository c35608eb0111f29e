/*
 * Checks that classify builds a Projectile's profile from the current projectile interval and
 * lookahead settings, and gives a drone no profile.
 */
package com.brinomex.sbwchunkload.classifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.atsuishio.superbwarfare.entity.vehicle.DroneEntity;
import com.brinomex.sbwchunkload.config.ModConfig;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.projectile.Projectile;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class ProjectileProfileTest {
	/**
	 * The level comes from a server started once for the whole class.
	 */
	static final ServerLevel LEVEL = Launcher.start(Path.of("game")).m_129783_();

	@Test
	void onlyProjectilesGetAProfileFromTheConfig() {
		ModConfig.PROJECTILE_INTERVAL.set(4);
		ModConfig.PROJECTILE_LOOKAHEAD.set(7);
		assertEquals(new ProjectileProfile(4, 7), ProjectileProfile.classify(new Projectile(LEVEL) {}));
		assertNull(ProjectileProfile.classify(new DroneEntity(LEVEL)));
		// Reloads the configs so the interval and lookahead set above do not carry into later
		// tests.
		Launcher.loadConfigs();
	}
}
