/*
 * Builds the Forge config spec with defineInRange bounds. Two block settings sit in
 * HeavyBunkerSettings and the siege values in a nested SiegeCoreExtension section. Helpers such as
 * BunkerSiegeHelper read the values through get() at call time.
 */
package DA.heavy_bunker;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.DoubleValue BLAST_RESISTANCE;
    public static final ForgeConfigSpec.DoubleValue MINING_HARDNESS;

    public static final ForgeConfigSpec.IntValue BUNKER_CORE_RADIUS;
    public static final ForgeConfigSpec.IntValue REPAIR_NODE_RADIUS;
    public static final ForgeConfigSpec.IntValue REPAIR_NODE_INTERVAL_TICKS;
    public static final ForgeConfigSpec.IntValue EMERGENCY_FOAM_LIFETIME_TICKS;
    public static final ForgeConfigSpec.IntValue EMERGENCY_FOAM_MAX_BLOCKS;
    public static final ForgeConfigSpec.IntValue EXPLOSION_CRACK_RADIUS;
    public static final ForgeConfigSpec.IntValue RESONANCE_HAMMER_RADIUS;
    public static final ForgeConfigSpec.IntValue RESONANCE_HAMMER_SNEAK_RADIUS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("HeavyBunkerSettings");
        BLAST_RESISTANCE = builder.defineInRange("blastResistance", 3600000.0D, 10.0D, 10000000.0D);
        MINING_HARDNESS = builder.defineInRange("miningHardness", 250.0D, 1.0D, 10000.0D);
        // This second push nests SiegeCoreExtension inside HeavyBunkerSettings, which is why two
        // pops come before build.
        builder.push("SiegeCoreExtension");
        // The largest allowed radius, 64, makes each core scan in BunkerSiegeHelper cover 129^3 =
        // 2,146,689 positions.
        BUNKER_CORE_RADIUS = builder.defineInRange("bunkerCoreRadius", 24, 4, 64);
        REPAIR_NODE_RADIUS = builder.defineInRange("repairNodeRadius", 6, 1, 24);
        // The minimum of 20 ticks means the node diagnostic never shows a cycle shorter than 1.0s.
        REPAIR_NODE_INTERVAL_TICKS = builder.defineInRange("repairNodeIntervalTicks", 100, 20, 72000);
        EMERGENCY_FOAM_LIFETIME_TICKS = builder.defineInRange("emergencyFoamLifetimeTicks", 600, 40, 72000);
        EMERGENCY_FOAM_MAX_BLOCKS = builder.defineInRange("emergencyFoamMaxBlocks", 16, 0, 256);
        EXPLOSION_CRACK_RADIUS = builder.defineInRange("explosionCrackRadius", 6, 1, 16);
        RESONANCE_HAMMER_RADIUS = builder.defineInRange("resonanceHammerRadius", 1, 0, 8);
        RESONANCE_HAMMER_SNEAK_RADIUS = builder.defineInRange("resonanceHammerSneakRadius", 2, 1, 12);
        builder.pop();
        builder.pop();

        SPEC = builder.build();
    }
}
