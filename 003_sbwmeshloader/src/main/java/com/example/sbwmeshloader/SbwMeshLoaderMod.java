/*
 * Registers this class as the Forge mod named by MOD_ID and provides the shared logger that the
 * loader uses for errors.
 */
package com.example.sbwmeshloader;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * poly_mesh 模型加载 mod 的入口类。
 */
@Mod(SbwMeshLoaderMod.MOD_ID)
public class SbwMeshLoaderMod {
    public static final String MOD_ID = "sbwmeshloader";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SbwMeshLoaderMod() {
        LOGGER.info("[SbwMeshLoader] Initialized.");
    }
}
