package com.miriza.pillagerguns;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Config values for the mod.
 *
 * <ul>
 *   <li>{@link #SPAWN_CHANCE} — chance a pillager spawns armed with a gun (default 100%).</li>
 *   <li>{@link #DROP_CHANCE} — chance it drops its gun on death (default 2%).</li>
 *   <li>{@link #AMMO_DROP_CHANCE} — chance it drops a stack of ammo for its gun
 *       on death, independent of the gun drop. Default 0 (off).</li>
 *   <li>{@link #AMMO_DROP_AMOUNT} — how many rounds when the ammo drop triggers.
 *       A single number ("16") or a random range ("12-16").</li>
 *   <li>{@link #SPREAD_DEGREES} — aim inaccuracy in degrees per shot.</li>
 *   <li>{@link #GUNS} — gun ids to pick from; empty means all registered guns.</li>
 * </ul>
 */
public final class Config {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue SPAWN_CHANCE;
    public static final ForgeConfigSpec.IntValue DROP_CHANCE;
    public static final ForgeConfigSpec.IntValue AMMO_DROP_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<String> AMMO_DROP_AMOUNT;
    public static final ForgeConfigSpec.DoubleValue SPREAD_DEGREES;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> GUNS;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        b.push("pillager_guns");

        SPAWN_CHANCE = b.comment("Percent chance (0-100) that a spawning pillager is given a gun.")
                .defineInRange("spawnChance", 100, 0, 100);

        DROP_CHANCE = b.comment("Percent chance (0-100) that a pillager drops its gun when it dies.")
                .defineInRange("dropChance", 2, 0, 100);

        AMMO_DROP_CHANCE = b.comment(
                        "Percent chance (0-100) that a pillager drops ammo for its gun when it dies.",
                        "Independent of the gun drop. Set to 0 to disable ammo drops.")
                .defineInRange("ammoDropChance", 0, 0, 100);

        AMMO_DROP_AMOUNT = b.comment(
                        "How many rounds to drop when the ammo drop above triggers.",
                        "A single number (e.g. \"16\") or a range (e.g. \"12-16\") picked at random.")
                .define("ammoDropAmount", "16", Config::isValidAmountSpec);

        SPREAD_DEGREES = b.comment("Aim inaccuracy in degrees applied to every shot. 0 = perfect aim, higher = worse.")
                .defineInRange("spreadDegrees", 15.0, 0.0, 180.0);

        GUNS = b.comment(
                        "Gun IDs pillagers can spawn with, e.g. [\"tacz:ak47\", \"tacz:m4a1\"].",
                        "A random entry is chosen per pillager.",
                        "Leave empty ([]) to use ALL registered TACZ guns.")
                .defineListAllowEmpty("guns", List.of(), Config::isValidGunId);

        b.pop();
        SPEC = b.build();
    }

    private static boolean isValidGunId(Object o) {
        // Only the id syntax is checked here. Whether the id is a registered gun is checked later,
        // at spawn time, in pickGunId.
        return o instanceof String s && ResourceLocation.m_135820_(s) != null;
    }

    private static boolean isValidAmountSpec(Object o) {
        return o instanceof String s && parseRange(s.trim()) != null;
    }

    /**
     * Parse a positive amount spec: "N" -> [N, N], "min-max" -> [min, max].
     * Returns null if invalid.
     */
    private static int[] parseRange(String s) {
        try {
            int dash = s.indexOf('-');
            // The test is dash > 0, not >= 0, so a leading '-' does not split a range. "-5" is
            // parsed as a single number and then rejected because it is below 1.
            if (dash > 0) {
                int min = Integer.parseInt(s.substring(0, dash).trim());
                int max = Integer.parseInt(s.substring(dash + 1).trim());
                // Both ends must be at least 1. A zero or negative end makes the whole spec
                // invalid, not just clamped. "5--3" is rejected because its second part parses as
                // -3.
                if (min < 1 || max < 1) return null;
                // A reversed range is accepted and swapped, so "16-12" gives [12, 16].
                return min <= max ? new int[]{min, max} : new int[]{max, min};
            }
            // This path does not trim the text itself, so both callers trim the spec before
            // passing it in.
            int v = Integer.parseInt(s);
            return v >= 1 ? new int[]{v, v} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Roll the ammo drop amount from the configured spec. */
    public static int rollAmmoDropAmount(RandomSource rng) {
        int[] r = parseRange(AMMO_DROP_AMOUNT.get().trim());
        // This guard matches the default spec. The validator normally keeps unparseable values out
        // of the config.
        if (r == null) return 16;
        // The bound includes the maximum, so the span is max - min + 1. For "12-16" the bound is
        // 5, and the amount is 12 plus the drawn value.
        return r[0] == r[1] ? r[0] : r[0] + rng.m_188503_(r[1] - r[0] + 1);
    }

    private Config() {}
}
