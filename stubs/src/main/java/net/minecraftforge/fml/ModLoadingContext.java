// Stand-in for Forge's ModLoadingContext: the mod being constructed and its registered configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public static final List<ModConfig> CONFIGS = new ArrayList<>();
    /** The mod whose constructor is running; the launcher sets it. */
    public static String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        CONFIGS.add(new ModConfig(type, spec, activeModId));
    }
}
