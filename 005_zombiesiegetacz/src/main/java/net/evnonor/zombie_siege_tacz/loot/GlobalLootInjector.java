/*
 * Adds one extra pool to chest loot tables as they load, offering a gun from the tacz namespace,
 * its ammo, both together, or nothing. Two JSON files in the config directory drive it. The table
 * file picks which chest tables get the pool (whitelist or blacklist) and the outcome weights per
 * namespace. The gun file maps each gun id to a relative weight, an ammo id and an ammo count
 * range. onLootLoad rereads both files on every qualifying event, creating defaults when they are
 * missing, scales the outcome weights per gun, and then sizes one empty entry to keep the
 * configured empty share. PairedLootEntry and its builder let a single chosen entry emit a gun and
 * an ammo stack together.
 */
package net.evnonor.zombie_siege_tacz.loot;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntries;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryType;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SetNbtFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GlobalLootInjector {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Every gun variant shares the one gun item and every ammo type shares the one ammo item. They
     * are told apart only by the GunId or AmmoId NBT string that onLootLoad writes.
     */
    private static final String EXTERNAL_MOD_ID = "tacz";
    private static final String GUN_ITEM = "modern_kinetic_gun";
    private static final String AMMO_ITEM = "ammo";
    /**
     * Fallback outcome weights, used both for namespaces missing from dropChances and for the
     * generated table file. Together 75/5/15/5 sum to 100, so they read directly as percentages.
     */
    private static final int DEFAULT_EMPTY_WEIGHT = 75;
    private static final int DEFAULT_GUN_ONLY_WEIGHT = 5;
    private static final int DEFAULT_AMMO_ONLY_WEIGHT = 15;
    private static final int DEFAULT_BOTH_WEIGHT = 5;

    /**
     * Gun list file, read by loadConfig and written by saveConfig. Its keys become the GunId NBT
     * strings.
     */
    private static final File CONFIG_FILE = FMLPaths.CONFIGDIR.get().resolve("zombie_siege_tacz_tags.json").toFile();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * One gun's settings from the gun file. weight is relative to the sum over all guns. A null
     * ammoTag means only a gun-only entry is made for that gun. ammoMin and ammoMax bound the ammo
     * count in both the ammo-only and paired entries. Gson builds these through the no-arg
     * constructor, so fields absent from the JSON keep the values shown here.
     */
    public static class TagEntry {
        public int weight = 1;
        public String ammoTag = null;
        public int ammoMin = 1;
        public int ammoMax = 1;
    }
    /**
     * Per-mod drop chance distribution.
     * Four weights control the relative likelihood of each chest outcome.
     * Weights do NOT need to sum to 100 — they are used as proportions:
     *   chance = weight / (emptyWeight + gunOnly + ammoOnly + both)
     */
    public static class DropChanceEntry {
        public int emptyWeight    = DEFAULT_EMPTY_WEIGHT;     // chest is empty
        public int gunOnlyWeight  = DEFAULT_GUN_ONLY_WEIGHT;  // drop 1 weapon, no ammo
        public int ammoOnlyWeight = DEFAULT_AMMO_ONLY_WEIGHT; // drop 1 ammo stack, no gun
        public int bothWeight     = DEFAULT_BOTH_WEIGHT;      // drop 1 gun + 1 ammo stack
    }

    /**
     * Contents of the table file. With useWhitelist false, tables lists chest tables to skip and
     * every other chest table is injected; with true, only the listed tables are. Entries are
     * matched against the full id string, such as minecraft:chests/fake1.
     */
    private static class TableConfig {
        public boolean useWhitelist = false;
        public List<String> tables = new ArrayList<>();
        /** Key = mod ID, Value = drop chance weights for that mod's tables. */
        public Map<String, DropChanceEntry> dropChances = new LinkedHashMap<>();
    }

    /**
     * Called for each loaded loot table. It adds nothing for tables that are not chest tables,
     * tables excluded by the table file, a missing gun item, an empty gun list or a non-positive
     * total gun weight. Otherwise it builds one pool with up to three weighted entries per gun
     * plus one empty entry, and appends that pool to the table.
     */
    @SubscribeEvent
    public void onLootLoad(LootTableLoadEvent event) {
        ResourceLocation tableId = event.getName();

        // Tables whose id part returned by m_135815_ does not begin with "chests/" are left
        // untouched. This check runs before any file is read.
        if (!tableId.m_135815_().startsWith("chests/")) return;

        // The table file is read again for each qualifying table, so edits apply to tables loaded
        // afterwards.
        TableConfig tableConfig = loadTableConfig();

        // With useWhitelist false and tables holding "minecraft:chests/fake1", that table is
        // skipped and all other chest tables are injected. Setting useWhitelist to true would
        // inject only that one.
        boolean shouldInject = tableConfig.useWhitelist
                ? tableConfig.tables.contains(tableId.toString())
                : !tableConfig.tables.contains(tableId.toString());

        if (!shouldInject) return;

        // === DROP CHANCE ===
        String modId = tableId.m_135827_();
        // A namespace with no dropChances entry gets a fresh DropChanceEntry with the 75/5/15/5
        // defaults, so chests from unlisted mods are still covered.
        DropChanceEntry chances = tableConfig.dropChances.getOrDefault(modId, new DropChanceEntry());

        // === ITEMS ===
        Item gun = ForgeRegistries.ITEMS.getValue(new ResourceLocation(EXTERNAL_MOD_ID, GUN_ITEM));
        // A missing ammo item is tolerated, and guns then drop only through gun-only entries. A
        // missing gun item aborts the injection at the next check.
        Item ammo = ForgeRegistries.ITEMS.getValue(new ResourceLocation(EXTERNAL_MOD_ID, AMMO_ITEM));

        if (gun == null) return;

        Map<String, TagEntry> config = loadConfig();
        // An empty gun list, including the one loadConfig returns after an error, leaves the table
        // without a new pool.
        if (config.isEmpty()) return;

        // Sum of all gun weights; each gun's share below is its weight divided by this. With
        // exactly the generated defaults it is 188. A non-positive sum would make the shares
        // meaningless, so the method stops here.
        int totalGunWeight = config.values().stream().mapToInt(e -> e.weight).sum();
        if (totalGunWeight <= 0) return;

        // All entries below go into this single pool, so their weights are proportions of one
        // shared total that also includes the empty entry.
        LootPool.Builder poolBuilder = LootPool.m_79043_()
                .m_165133_(ConstantValue.m_165692_(1.0f));

        // Track total non-empty weight to calculate empty entry slots later
        int totalNonEmptyWeight = 0;

        for (Map.Entry<String, TagEntry> e : config.entrySet()) {
            TagEntry entry = e.getValue();

            // rel is this gun's fraction of all gun weight. For example, glock_17 with weight 7
            // out of 188 gives about 0.0372.
            float rel = (float) entry.weight / totalGunWeight;

            // Each outcome weight is the configured weight times rel, times 100 to keep precision
            // after rounding to an int. For the glock with defaults: gunOnly = round(5*0.0372*100)
            // = 19, ammoOnly = round(15*3.72) = 56, both = 19. A configured weight of 0 yields 0
            // and skips that entry. A positive one yields at least 1, so even a gun with weight 0
            // gets weight-1 entries.
            int gunOnly  = chances.gunOnlyWeight  > 0 ? Math.max(1, Math.round(chances.gunOnlyWeight  * rel * 100f)) : 0;
            int ammoOnly = chances.ammoOnlyWeight > 0 ? Math.max(1, Math.round(chances.ammoOnlyWeight * rel * 100f)) : 0;
            int both     = chances.bothWeight     > 0 ? Math.max(1, Math.round(chances.bothWeight     * rel * 100f)) : 0;

            // The same gunTag object is handed to both the gun-only entry and the paired entry.
            // The map key, such as tacz:glock_17, is stored as GunId.
            CompoundTag gunTag = new CompoundTag();
            gunTag.m_128359_("GunId", e.getKey());

            // Gun-only
            if (gunOnly > 0) {
                poolBuilder.m_79076_(
                        LootItem.m_79579_(gun)
                                .m_79078_(SetNbtFunction.m_81187_(gunTag))
                                .m_79707_(gunOnly)
                );
                totalNonEmptyWeight += gunOnly;
            }

            // A gun with no ammoTag, or a missing ammo item, gets only its gun-only entry. Its
            // ammoOnly and both weights are then never added to totalNonEmptyWeight.
            if (entry.ammoTag != null && ammo != null) {
                CompoundTag ammoTag = new CompoundTag();
                ammoTag.m_128359_("AmmoId", entry.ammoTag);

                // Ammo-only: stack count uniformly between ammoMin and ammoMax
                if (ammoOnly > 0) {
                    // ammoMin and ammoMax are passed straight from the JSON into the count
                    // function here, and into the paired entry below.
                    poolBuilder.m_79076_(
                            LootItem.m_79579_(ammo)
                                    .m_79078_(SetNbtFunction.m_81187_(ammoTag))
                                    .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(entry.ammoMin, entry.ammoMax)))
                                    .m_79707_(ammoOnly)
                    );
                    totalNonEmptyWeight += ammoOnly;
                }

                // Both: 1 gun + 1 ammo stack
                if (both > 0) {
                    // The paired entry emits the gun and the ammo from one pick, so a "both"
                    // result never depends on two entries being chosen. Its weight is set on the
                    // builder in the same way as for the plain entries.
                    poolBuilder.m_79076_(
                            PairedLootEntry.paired(
                                            gun, gunTag,
                                            ammo, ammoTag, entry.ammoMin, entry.ammoMax
                                    )
                                    .m_79707_(both)
                    );
                    totalNonEmptyWeight += both;
                }
            }
        }

        // Empty entry — weight is scaled so the empty share matches emptyWeight's proportion
        // of the configured weights, regardless of how many weapons were added.
        if (chances.emptyWeight > 0 && totalNonEmptyWeight > 0) {
            int nonEmptyConfigTotal = chances.gunOnlyWeight + chances.ammoOnlyWeight + chances.bothWeight;
            float emptyRatio = (float) chances.emptyWeight / (chances.emptyWeight + nonEmptyConfigTotal);
            // Calculate how many EmptyLootItem slots needed to represent emptyRatio given current totalNonEmptyWeight
            // emptySlots / (totalNonEmptyWeight + emptySlots) = emptyRatio
            if (emptyRatio < 1f) {
                // Solving emptySlots / (T + emptySlots) = r gives T * r / (1 - r). The defaults
                // give r = 75/100 = 0.75, so emptySlots = 3T. With T = 1000 the empty entry gets
                // 3000, and it is picked 3000/4000 = 75% of the time. Rounding can give 0, hence
                // the floor of 1.
                int emptySlots = Math.round(totalNonEmptyWeight * emptyRatio / (1f - emptyRatio));
                poolBuilder.m_79076_(
                        EmptyLootItem.m_79533_().m_79707_(Math.max(1, emptySlots))
                );
            }
        }

        // The pool is appended even when the loop added no entries, which happens when every
        // configured outcome weight is 0.
        event.getTable().addPool(poolBuilder.m_79082_());
    }

    /**
     * Table selection and per-namespace weights file, read only by loadTableConfig.
     */
    private static final File TABLES_CONFIG_FILE = FMLPaths.CONFIGDIR.get().resolve("zombie_siege_tacz_tables.json").toFile();

    /**
     * Returns the table settings, writing a default file first if none exists. The default
     * blacklists three minecraft:chests ids and gives minecraft and doomsday_functionality the
     * default weights, which match what getOrDefault supplies anyway. Any exception, including
     * malformed JSON or a failed write, is logged and yields a blank TableConfig. That means
     * blacklist mode with no tables and no dropChances, so every chest table is injected with the
     * default weights.
     */
    private static TableConfig loadTableConfig() {
        try {
            if (!TABLES_CONFIG_FILE.exists()) {
                TableConfig defaults = new TableConfig();
                defaults.tables.add("minecraft:chests/fake1");
                defaults.tables.add("minecraft:chests/fake2");
                defaults.tables.add("minecraft:chests/fake3");
                // Vanilla: low loot, mostly empty
                DropChanceEntry minecraftChances = new DropChanceEntry();
                minecraftChances.emptyWeight    = DEFAULT_EMPTY_WEIGHT;
                minecraftChances.gunOnlyWeight  = DEFAULT_GUN_ONLY_WEIGHT;
                minecraftChances.ammoOnlyWeight = DEFAULT_AMMO_ONLY_WEIGHT;
                minecraftChances.bothWeight     = DEFAULT_BOTH_WEIGHT;
                defaults.dropChances.put("minecraft", minecraftChances);

                // Doomsday Functionality: same weights as vanilla
                DropChanceEntry doomsday_functionalityChances = new DropChanceEntry();
                doomsday_functionalityChances.emptyWeight    = DEFAULT_EMPTY_WEIGHT;
                doomsday_functionalityChances.gunOnlyWeight  = DEFAULT_GUN_ONLY_WEIGHT;
                doomsday_functionalityChances.ammoOnlyWeight = DEFAULT_AMMO_ONLY_WEIGHT;
                doomsday_functionalityChances.bothWeight     = DEFAULT_BOTH_WEIGHT;
                defaults.dropChances.put("doomsday_functionality", doomsday_functionalityChances);
                // The defaults are returned only after a successful write. A failed write goes to
                // the catch and returns a blank config instead.
                try (FileWriter writer = new FileWriter(TABLES_CONFIG_FILE)) {
                    GSON.toJson(defaults, writer);
                }
                return defaults;
            }

            try (FileReader reader = new FileReader(TABLES_CONFIG_FILE)) {
                TableConfig config = GSON.fromJson(reader, TableConfig.class);
                // Gson yields null for an empty file. JSON that omits dropChances keeps the
                // initializer, but an explicit null is replaced here so getOrDefault can be called
                // safely.
                if (config == null) config = new TableConfig();
                if (config.dropChances == null) config.dropChances = new LinkedHashMap<>();
                return config;
            }

        } catch (Exception e) {
            LOGGER.error("Failed loading loot table config", e);
            return new TableConfig();
        }
    }

    /**
     * Overwrites the file with pretty-printed JSON. Failures are only logged, so loadConfig
     * carries on and reads whatever the file holds.
     */
    private void saveConfig(Map<String, TagEntry> map) {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(map, writer);
        } catch (Exception e) {
            LOGGER.error("Failed saving config", e);
        }
    }

    /**
     * Holds the result of the latest loadConfig call. loadConfig still rereads the file each time
     * and then returns this value.
     */
    private static Map<String, TagEntry> cachedConfig;

    /**
     * Returns the gun list from the file, creating it from getDefaultTags when missing and adding
     * back any default key the file lacks. Because of that merge, deleting a default gun from the
     * file does not remove it on the next load. Any exception produces an empty map, which makes
     * onLootLoad add nothing.
     */
    private Map<String, TagEntry> loadConfig() {
        try {
            if (!CONFIG_FILE.exists()) {
                saveConfig(getDefaultTags());
            }

            // The TypeToken keeps the generic Map<String, TagEntry> type so Gson builds TagEntry
            // values rather than plain maps.
            Type type = new TypeToken<Map<String, TagEntry>>() {}.getType();
            Map<String, TagEntry> loaded;
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                loaded = GSON.fromJson(reader, type);
            }

            // An empty file parses to null. Treating it as an empty map lets the merge below
            // refill it with every default.
            if (loaded == null) loaded = new LinkedHashMap<>();

            Map<String, TagEntry> defaults = getDefaultTags();
            boolean changed = false;
            // Only missing keys are filled in. Entries already in the file keep their values even
            // when they differ from the defaults, and extra keys are kept.
            for (String key : defaults.keySet()) {
                if (!loaded.containsKey(key)) {
                    loaded.put(key, defaults.get(key));
                    changed = true;
                }
            }

            // Write back only when default keys were missing from the file
            if (changed) saveConfig(loaded);

            cachedConfig = loaded;
        } catch (Exception e) {
            LOGGER.error("Failed loading config", e);
            cachedConfig = new LinkedHashMap<>();
        }

        return cachedConfig;
    }

    /**
     * Builds the built-in gun list. The LinkedHashMap keeps insertion order, which is also the
     * order entries are added to the pool. Keys become GunId strings and ammoTag values become
     * AmmoId strings. Weights are relative and total 188 here.
     */
    private Map<String, TagEntry> getDefaultTags() {
        Map<String, TagEntry> defaults = new LinkedHashMap<>();

        // ===== TACZ PISTOLS =====

        TagEntry glock = new TagEntry();
        glock.weight = 7;
        glock.ammoTag = "tacz:9mm";
        glock.ammoMin = 4;
        glock.ammoMax = 24;
        defaults.put("tacz:glock_17", glock);

        TagEntry m1911 = new TagEntry();
        m1911.weight = 6;
        m1911.ammoTag = "tacz:45acp";
        m1911.ammoMin = 4;
        m1911.ammoMax = 24;
        defaults.put("tacz:m1911", m1911);

        TagEntry p320 = new TagEntry();
        p320.weight = 5;
        p320.ammoTag = "tacz:45acp";
        p320.ammoMin = 4;
        p320.ammoMax = 24;
        defaults.put("tacz:p320", p320);

        TagEntry cz75 = new TagEntry();
        cz75.weight = 4;
        cz75.ammoTag = "tacz:9mm";
        cz75.ammoMin = 4;
        cz75.ammoMax = 24;
        defaults.put("tacz:cz75", cz75);

        TagEntry b93r = new TagEntry();
        b93r.weight = 4;
        b93r.ammoTag = "tacz:9mm";
        b93r.ammoMin = 4;
        b93r.ammoMax = 24;
        defaults.put("tacz:b93r", b93r);

        TagEntry timeless50 = new TagEntry();
        timeless50.weight = 2;
        timeless50.ammoTag = "tacz:50ae";
        timeless50.ammoMin = 4;
        timeless50.ammoMax = 24;
        defaults.put("tacz:timeless50", timeless50);

        TagEntry deagle = new TagEntry();
        deagle.weight = 3;
        deagle.ammoTag = "tacz:50ae";
        deagle.ammoMin = 4;
        deagle.ammoMax = 24;
        defaults.put("tacz:deagle", deagle);

        TagEntry deagle_golden = new TagEntry();
        deagle_golden.weight = 1;
        deagle_golden.ammoTag = "tacz:357mag";
        deagle_golden.ammoMin = 4;
        deagle_golden.ammoMax = 24;
        defaults.put("tacz:deagle_golden", deagle_golden);

        // ===== SNIPERS =====

        TagEntry m700 = new TagEntry();
        m700.weight = 4;
        m700.ammoTag = "tacz:30_06";
        m700.ammoMin = 1;
        m700.ammoMax = 10;
        defaults.put("tacz:m700", m700);

        TagEntry m107 = new TagEntry();
        m107.weight = 1;
        m107.ammoTag = "tacz:50bmg";
        m107.ammoMin = 1;
        m107.ammoMax = 5;
        defaults.put("tacz:m107", m107);

        TagEntry springfield1873 = new TagEntry();
        springfield1873.weight = 6;
        springfield1873.ammoTag = "tacz:45_70";
        springfield1873.ammoMin = 1;
        springfield1873.ammoMax = 10;
        defaults.put("tacz:springfield1873", springfield1873);

        TagEntry m95 = new TagEntry();
        m95.weight = 1;
        m95.ammoTag = "tacz:50bmg";
        m95.ammoMin = 1;
        m95.ammoMax = 5;
        defaults.put("tacz:m95", m95);

        TagEntry ai_awp = new TagEntry();
        ai_awp.weight = 4;
        ai_awp.ammoTag = "tacz:338";
        ai_awp.ammoMin = 1;
        ai_awp.ammoMax = 10;
        defaults.put("tacz:ai_awp", ai_awp);

        // ===== RIFLES =====

        TagEntry sks_tactical = new TagEntry();
        sks_tactical.weight = 4;
        sks_tactical.ammoTag = "tacz:762x39";
        sks_tactical.ammoMin = 8;
        sks_tactical.ammoMax = 36;
        defaults.put("tacz:sks_tactical", sks_tactical);

        TagEntry type_81 = new TagEntry();
        type_81.weight = 4;
        type_81.ammoTag = "tacz:762x39";
        type_81.ammoMin = 8;
        type_81.ammoMax = 36;
        defaults.put("tacz:type_81", type_81);

        TagEntry qbz_95 = new TagEntry();
        qbz_95.weight = 4;
        qbz_95.ammoTag = "tacz:58x42";
        qbz_95.ammoMin = 8;
        qbz_95.ammoMax = 36;
        defaults.put("tacz:qbz_95", qbz_95);

        TagEntry ak47 = new TagEntry();
        ak47.weight = 4;
        ak47.ammoTag = "tacz:762x39";
        ak47.ammoMin = 8;
        ak47.ammoMax = 36;
        defaults.put("tacz:ak47", ak47);

        TagEntry hk416d = new TagEntry();
        hk416d.weight = 4;
        hk416d.ammoTag = "tacz:556x45";
        hk416d.ammoMin = 8;
        hk416d.ammoMax = 36;
        defaults.put("tacz:hk416d", hk416d);

        TagEntry m4a1 = new TagEntry();
        m4a1.weight = 4;
        m4a1.ammoTag = "tacz:556x45";
        m4a1.ammoMin = 8;
        m4a1.ammoMax = 36;
        defaults.put("tacz:m4a1", m4a1);

        TagEntry m16a1 = new TagEntry();
        m16a1.weight = 4;
        m16a1.ammoTag = "tacz:556x45";
        m16a1.ammoMin = 8;
        m16a1.ammoMax = 36;
        defaults.put("tacz:m16a1", m16a1);

        TagEntry hk_g3 = new TagEntry();
        hk_g3.weight = 4;
        hk_g3.ammoTag = "tacz:308";
        hk_g3.ammoMin = 8;
        hk_g3.ammoMax = 36;
        defaults.put("tacz:hk_g3", hk_g3);

        TagEntry m16a4 = new TagEntry();
        m16a4.weight = 4;
        m16a4.ammoTag = "tacz:556x45";
        m16a4.ammoMin = 8;
        m16a4.ammoMax = 36;
        defaults.put("tacz:m16a4", m16a4);

        TagEntry spr15hb = new TagEntry();
        spr15hb.weight = 4;
        spr15hb.ammoTag = "tacz:556x45";
        spr15hb.ammoMin = 8;
        spr15hb.ammoMax = 36;
        defaults.put("tacz:spr15hb", spr15hb);

        TagEntry mk14 = new TagEntry();
        mk14.weight = 4;
        mk14.ammoTag = "tacz:308";
        mk14.ammoMin = 8;
        mk14.ammoMax = 36;
        defaults.put("tacz:mk14", mk14);

        TagEntry scar_l = new TagEntry();
        scar_l.weight = 4;
        scar_l.ammoTag = "tacz:556x45";
        scar_l.ammoMin = 8;
        scar_l.ammoMax = 36;
        defaults.put("tacz:scar_l", scar_l);

        TagEntry scar_h = new TagEntry();
        scar_h.weight = 4;
        scar_h.ammoTag = "tacz:308";
        scar_h.ammoMin = 8;
        scar_h.ammoMax = 36;
        defaults.put("tacz:scar_h", scar_h);

        TagEntry g36k = new TagEntry();
        g36k.weight = 4;
        g36k.ammoTag = "tacz:556x45";
        g36k.ammoMin = 8;
        g36k.ammoMax = 36;
        defaults.put("tacz:g36k", g36k);

        TagEntry aug = new TagEntry();
        aug.weight = 4;
        aug.ammoTag = "tacz:556x45";
        aug.ammoMin = 8;
        aug.ammoMax = 36;
        defaults.put("tacz:aug", aug);

        TagEntry fn_fal = new TagEntry();
        fn_fal.weight = 4;
        fn_fal.ammoTag = "tacz:308";
        fn_fal.ammoMin = 8;
        fn_fal.ammoMax = 36;
        defaults.put("tacz:fn_fal", fn_fal);

        TagEntry qbz_191 = new TagEntry();
        qbz_191.weight = 4;
        qbz_191.ammoTag = "tacz:58x42";
        qbz_191.ammoMin = 8;
        qbz_191.ammoMax = 36;
        defaults.put("tacz:qbz_191", qbz_191);

        // ===== SHOTGUNS =====

        TagEntry db_short = new TagEntry();
        db_short.weight = 6;
        db_short.ammoTag = "tacz:12g";
        db_short.ammoMin = 2;
        db_short.ammoMax = 6;
        defaults.put("tacz:db_short", db_short);

        TagEntry db_long = new TagEntry();
        db_long.weight = 6;
        db_long.ammoTag = "tacz:12g";
        db_long.ammoMin = 2;
        db_long.ammoMax = 6;
        defaults.put("tacz:db_long", db_long);

        TagEntry m870 = new TagEntry();
        m870.weight = 5;
        m870.ammoTag = "tacz:12g";
        m870.ammoMin = 2;
        m870.ammoMax = 6;
        defaults.put("tacz:m870", m870);

        TagEntry spas_12 = new TagEntry();
        spas_12.weight = 4;
        spas_12.ammoTag = "tacz:12g";
        spas_12.ammoMin = 2;
        spas_12.ammoMax = 8;
        defaults.put("tacz:spas_12", spas_12);

        TagEntry aa12 = new TagEntry();
        aa12.weight = 3;
        aa12.ammoTag = "tacz:12g";
        aa12.ammoMin = 2;
        aa12.ammoMax = 12;
        defaults.put("tacz:aa12", aa12);

        TagEntry m1014 = new TagEntry();
        m1014.weight = 10;
        m1014.ammoTag = "tacz:12g";
        m1014.ammoMin = 2;
        m1014.ammoMax = 10;
        defaults.put("tacz:m1014", m1014);

        // ===== PDWs / SMGs =====

        TagEntry ump45 = new TagEntry();
        ump45.weight = 6;
        ump45.ammoTag = "tacz:45acp";
        ump45.ammoMin = 8;
        ump45.ammoMax = 36;
        defaults.put("tacz:ump45", ump45);

        TagEntry uzi = new TagEntry();
        uzi.weight = 5;
        uzi.ammoTag = "tacz:9mm";
        uzi.ammoMin = 8;
        uzi.ammoMax = 36;
        defaults.put("tacz:uzi", uzi);

        TagEntry hk_mp5a5 = new TagEntry();
        hk_mp5a5.weight = 6;
        hk_mp5a5.ammoTag = "tacz:9mm";
        hk_mp5a5.ammoMin = 8;
        hk_mp5a5.ammoMax = 36;
        defaults.put("tacz:hk_mp5a5", hk_mp5a5);

        TagEntry vector45 = new TagEntry();
        vector45.weight = 5;
        vector45.ammoTag = "tacz:45acp";
        vector45.ammoMin = 8;
        vector45.ammoMax = 36;
        defaults.put("tacz:vector45", vector45);

        TagEntry p90 = new TagEntry();
        p90.weight = 5;
        p90.ammoTag = "tacz:57x28";
        p90.ammoMin = 8;
        p90.ammoMax = 36;
        defaults.put("tacz:p90", p90);

        // ===== MACHINE GUNS =====

        TagEntry rpk = new TagEntry();
        rpk.weight = 4;
        rpk.ammoTag = "tacz:762x39";
        rpk.ammoMin = 12;
        rpk.ammoMax = 48;
        defaults.put("tacz:rpk", rpk);

        TagEntry m249 = new TagEntry();
        m249.weight = 2;
        m249.ammoTag = "tacz:556x45";
        m249.ammoMin = 16;
        m249.ammoMax = 64;
        defaults.put("tacz:m249", m249);

        TagEntry fn_evolys = new TagEntry();
        fn_evolys.weight = 2;
        fn_evolys.ammoTag = "tacz:308";
        fn_evolys.ammoMin = 16;
        fn_evolys.ammoMax = 64;
        defaults.put("tacz:fn_evolys", fn_evolys);

        TagEntry minigun = new TagEntry();
        minigun.weight = 1;
        minigun.ammoTag = "tacz:308";
        minigun.ammoMin = 32;
        minigun.ammoMax = 96;
        defaults.put("tacz:minigun", minigun);

        // ===== HEAVY WEAPONS =====

        TagEntry m320 = new TagEntry();
        m320.weight = 1;
        m320.ammoTag = "tacz:40mm";
        // An ammoMin of 0 means this gun's ammo count can come out as 0 in both the ammo-only and
        // paired entries.
        m320.ammoMin = 0;
        m320.ammoMax = 6;
        defaults.put("tacz:m320", m320);

        TagEntry rpg7 = new TagEntry();
        rpg7.weight = 1;
        rpg7.ammoTag = "tacz:rpg_rocket";
        rpg7.ammoMin = 0;
        rpg7.ammoMax = 3;
        defaults.put("tacz:rpg7", rpg7);

        return defaults;
    }

    /**
     * A loot entry that always produces one gun plus one ammo stack.
     * The ammo count is picked uniformly between ammoMin and ammoMax.
     */
    private static class PairedLootEntry extends LootPoolSingletonContainer {
        /**
         * The gun and ammo data are fixed when the builder creates the entry, and reused for every
         * stack generated from it.
         */
        private final Item gunItem;
        private final Item ammoItem;
        private final CompoundTag gunTag;
        private final CompoundTag ammoTag;
        private final int ammoMin;
        private final int ammoMax;

        /**
         * Weight, quality, conditions and functions pass to the parent unchanged; only the pair
         * data is kept in this class.
         */
        private PairedLootEntry(Item gunItem, CompoundTag gunTag,
                                Item ammoItem, CompoundTag ammoTag, int ammoMin, int ammoMax,
                                int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions) {
            super(weight, quality, conditions, functions);
            this.gunItem  = gunItem;
            this.gunTag   = gunTag;
            this.ammoItem = ammoItem;
            this.ammoTag  = ammoTag;
            this.ammoMin  = ammoMin;
            this.ammoMax  = ammoMax;
        }

        /**
         * Used by onLootLoad. It returns a builder so the weight can be set with the same chained
         * calls as for LootItem entries.
         */
        public static PairedBuilder paired(Item gunItem, CompoundTag gunTag,
                                           Item ammoItem, CompoundTag ammoTag, int ammoMin, int ammoMax) {
            return new PairedBuilder(gunItem, gunTag, ammoItem, ammoTag, ammoMin, ammoMax);
        }

        @Override
        public LootPoolEntryType m_6751_() {
            return LootPoolEntries.f_79619_;
        }

        /**
         * Emits two stacks per call, gun first and then ammo. Each stack gets its item and a tag
         * from m_6426_ on the stored tag, and the ammo stack also gets its chosen count.
         */
        @Override
        protected void m_6948_(Consumer<ItemStack> consumer, LootContext context) {
            // Slot 1: gun — own stack, own NBT
            ItemStack gunStack = new ItemStack(gunItem);
            gunStack.m_41751_(gunTag.m_6426_());
            consumer.accept(gunStack);

            // Slot 2: ammo — own stack, own NBT, randomized count
            ItemStack ammoStack = new ItemStack(ammoItem);
            ammoStack.m_41751_(ammoTag.m_6426_());
            // For ammoMin 4 and ammoMax 24, range is 20 and 21 is passed to the random source.
            // When ammoMax is not above ammoMin, including a reversed pair in the JSON, the count
            // is exactly ammoMin and nothing is drawn.
            int range = ammoMax - ammoMin;
            int count = range > 0
                    ? ammoMin + context.m_230907_().m_188503_(range + 1)
                    : ammoMin;
            ammoStack.m_41764_(count);
            consumer.accept(ammoStack);
        }

        // Builder in the style of LootItem.Builder
        public static class PairedBuilder extends LootPoolSingletonContainer.Builder<PairedBuilder> {
            private final Item gunItem;
            private final Item ammoItem;
            private final CompoundTag gunTag;
            private final CompoundTag ammoTag;
            private final int ammoMin;
            private final int ammoMax;

            private PairedBuilder(Item gunItem, CompoundTag gunTag,
                                  Item ammoItem, CompoundTag ammoTag, int ammoMin, int ammoMax) {
                this.gunItem  = gunItem;
                this.gunTag   = gunTag;
                this.ammoItem = ammoItem;
                this.ammoTag  = ammoTag;
                this.ammoMin  = ammoMin;
                this.ammoMax  = ammoMax;
            }

            @Override
            protected PairedBuilder m_6897_() {
                return this;
            }

            @Override
            public PairedLootEntry m_7512_() {
                return new PairedLootEntry(gunItem, gunTag, ammoItem, ammoTag,
                        ammoMin, ammoMax, f_79702_, f_79703_, m_79651_(), m_79706_());
            }
        }
    }
}
