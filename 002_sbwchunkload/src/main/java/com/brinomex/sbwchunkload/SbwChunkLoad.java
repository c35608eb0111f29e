package com.brinomex.sbwchunkload;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Registers the COMMON config; the drone, projectile and ticket-level handlers subscribe
 * themselves through their annotations.
 */
@Mod("sbwchunkload")
public final class SbwChunkLoad {
	public SbwChunkLoad() {
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, com.brinomex.sbwchunkload.config.ModConfig.SPEC);
	}
}
