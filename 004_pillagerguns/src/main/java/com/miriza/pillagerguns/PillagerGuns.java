package com.miriza.pillagerguns;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

/**
 * Pillager Guns — a lightweight Forge addon for TACZ. Pillagers can spawn
 * carrying a TACZ gun and fire it at their target. A configurable share of
 * them drop their gun and/or ammo when killed.
 */
@Mod(PillagerGuns.MODID)
public class PillagerGuns {

    public static final String MODID = "pillagerguns";
    public static final Logger LOGGER = LogUtils.getLogger();

    public PillagerGuns() {
        // Entity join (arm a subset) and death drops (gun + ammo).
        MinecraftForge.EVENT_BUS.register(PillagerGunEvents.class);

        // The COMMON config is the one behind every Config value read by the spawn, drop and aim
        // code.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        LOGGER.info("Pillager Guns (Forge) loaded — pillagers will pack TACZ heat.");
    }
}
