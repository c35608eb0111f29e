/*
 * Checks that the chest loot injection adds one extra pool, driven by two JSON files in the config
 * directory. The tables file chooses which tables get the pool and with what weights; the tags
 * file pairs each gun with its ammo id and count range. Launcher starts once when the class loads
 * and writes both files. The tables text it wrote is kept, and before each test the tags file is
 * deleted and the tables file restored. Each test posts a LootTableLoadEvent through load(), then
 * samples the added pool at index 1 and sorts what it yields with classify().
 */
package net.evnonor.zombie_siege_tacz;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class LootInjectionTest {
    static {
        try {
            // This static block comes first in the class, so the start has written both config
            // files before the field initializers below read TABLES and check TAGS.
            Launcher.start(Files.createTempDirectory("zombie_siege_game"));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static final Path TAGS = FMLPaths.CONFIGDIR.get().resolve("zombie_siege_tacz_tags.json");
    private static final Path TABLES = FMLPaths.CONFIGDIR.get().resolve("zombie_siege_tacz_tables.json");
    /**
     * The tables file as the start wrote it, or "" if it was missing; restoreDefaults writes this
     * text back before every test.
     */
    private static final String DEFAULT_TABLES = readOrEmpty(TABLES);
    /**
     * Taken at class load, before restoreDefaults deletes the tags file, so a test can still see
     * that the start wrote it.
     */
    private static final boolean TAGS_WRITTEN_AT_START = Files.exists(TAGS);

    enum Outcome { EMPTY, GUN, AMMO, BOTH }

    private static String readOrEmpty(Path path) {
        try {
            return Files.readString(path);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    @BeforeEach
    void restoreDefaults() throws Exception {
        // With the tags file gone, the next load must write it again, and the tests then read that
        // new file.
        Files.deleteIfExists(TAGS);
        Files.writeString(TABLES, DEFAULT_TABLES);
    }

    private static LootTable load(String id) {
        // Every posted table starts with one pool holding a single tacz:ammo entry, so a table the
        // mod handles ends with 2 pools and one it skips keeps 1.
        LootTableLoadEvent event = new LootTableLoadEvent(new ResourceLocation(id), new LootTable(List.of(LootPool.m_79043_().m_79076_(LootItem.m_79579_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("tacz", "ammo")))).m_79082_())));
        MinecraftForge.EVENT_BUS.post(event);
        return event.getTable();
    }

    private static List<ItemStack> roll(LootPool pool, RandomSource random) {
        List<ItemStack> stacks = new ArrayList<>();
        // Draws one roll of the pool into a fresh list; a seeded random source makes the tests
        // repeatable.
        pool.addRandomItems(stacks::add, new LootContext(random));
        return stacks;
    }

    private static Outcome classify(List<ItemStack> stacks) {
        // A stack with a GunId tag counts as a gun and one with AmmoId as ammo; a roll giving a
        // gun and its ammo is BOTH, an empty roll is EMPTY.
        boolean gun = stacks.stream().anyMatch(s -> s.m_41783_().m_128441_("GunId"));
        boolean ammo = stacks.stream().anyMatch(s -> s.m_41783_().m_128441_("AmmoId"));
        return gun && ammo ? Outcome.BOTH : gun ? Outcome.GUN : ammo ? Outcome.AMMO : Outcome.EMPTY;
    }

    @Test
    void startWritesBothConfigsAndAddsOnePoolToChestTablesOnly() throws Exception {
        assertTrue(DEFAULT_TABLES.contains("minecraft:chests/fake1"));
        assertTrue(TAGS_WRITTEN_AT_START);
        // Tables loaded during the start were already handled: the chest table gained the pool and
        // the zombie entity table did not.
        assertEquals(2, Launcher.LOOT_TABLES.get(new ResourceLocation("minecraft:chests/simple_dungeon")).getPools().size());
        assertEquals(1, Launcher.LOOT_TABLES.get(new ResourceLocation("minecraft:entities/zombie")).getPools().size());

        LootTable table = load("minecraft:chests/any");
        assertEquals(2, table.getPools().size());
        assertTrue(Files.exists(TAGS));
        JsonObject tags = JsonParser.parseString(Files.readString(TAGS)).getAsJsonObject();
        assertEquals("tacz:9mm", tags.getAsJsonObject("tacz:glock_17").get("ammoTag").getAsString());

        Map<Outcome, Integer> counts = new EnumMap<>(Outcome.class);
        // Seed 42 keeps the counts fixed. With 20000 rolls the standard error of the 0.75 share is
        // about 0.003, so its 0.02 tolerance is roughly six of them, and the other tolerances
        // leave a similar margin.
        RandomSource random = RandomSource.create(42);
        int rolls = 20000;
        for (int i = 0; i < rolls; i++) counts.merge(classify(roll(table.getPools().get(1), random)), 1, Integer::sum);
        // Default minecraft weights 75/5/15/5.
        assertEquals(0.75, counts.get(Outcome.EMPTY) / (double) rolls, 0.02);
        assertEquals(0.05, counts.get(Outcome.GUN) / (double) rolls, 0.01);
        assertEquals(0.15, counts.get(Outcome.AMMO) / (double) rolls, 0.015);
        assertEquals(0.05, counts.get(Outcome.BOTH) / (double) rolls, 0.01);
    }

    @Test
    void excludedAndNonChestTablesKeepTheirPools() throws Exception {
        // The entity table gets nothing, and fake2 is expected to be excluded by the default
        // tables file.
        assertEquals(1, load("minecraft:entities/zombie").getPools().size());
        assertEquals(1, load("minecraft:chests/fake2").getPools().size());
        // In whitelist mode only the tables named in the list get the pool; each load reads the
        // file written just before it.
        Files.writeString(TABLES, "{\"useWhitelist\": true, \"tables\": [\"minecraft:chests/listed\"]}");
        assertEquals(1, load("minecraft:chests/other").getPools().size());
        assertEquals(2, load("minecraft:chests/listed").getPools().size());
    }

    @Test
    void tagsFileMissingADefaultIsMergedAndABrokenOneAddsNothing() throws Exception {
        // The first load writes the full tags file; removing ak47 and loading again must put that
        // entry back.
        load("minecraft:chests/any");
        JsonObject tags = JsonParser.parseString(Files.readString(TAGS)).getAsJsonObject();
        tags.remove("tacz:ak47");
        Files.writeString(TAGS, tags.toString());
        load("minecraft:chests/any");
        assertTrue(JsonParser.parseString(Files.readString(TAGS)).getAsJsonObject().has("tacz:ak47"));

        // A tags file that is not valid JSON makes the injection add no pool.
        Files.writeString(TAGS, "{ not json");
        assertEquals(1, load("minecraft:chests/any").getPools().size());
    }

    @Test
    void pairedRollGivesTaggedGunAndAmmoWithinRange() throws Exception {
        // All weight goes to bothWeight under minecraft, the namespace of the table loaded next,
        // so every roll gives exactly two stacks: the gun, then its ammo.
        Files.writeString(TABLES, "{\"dropChances\": {\"minecraft\": {\"emptyWeight\": 0, \"gunOnlyWeight\": 0, \"ammoOnlyWeight\": 0, \"bothWeight\": 1}}}");
        LootPool pool = load("minecraft:chests/any").getPools().get(1);
        JsonObject tags = JsonParser.parseString(Files.readString(TAGS)).getAsJsonObject();
        RandomSource random = RandomSource.create(7);
        for (int i = 0; i < 200; i++) {
            List<ItemStack> stacks = roll(pool, random);
            assertEquals(2, stacks.size());
            ItemStack gun = stacks.get(0);
            ItemStack ammo = stacks.get(1);
            // The gun is always the kinetic gun item. Its GunId picks the tags entry, and the ammo
            // stack must match that entry's ammoTag and fall in its inclusive ammoMin to ammoMax
            // range.
            assertEquals(new ResourceLocation("tacz:modern_kinetic_gun"), ForgeRegistries.ITEMS.getKey(gun.m_41720_()));
            JsonObject entry = tags.getAsJsonObject(gun.m_41783_().m_128461_("GunId"));
            assertEquals(entry.get("ammoTag").getAsString(), ammo.m_41783_().m_128461_("AmmoId"));
            assertTrue(ammo.m_41613_() >= entry.get("ammoMin").getAsInt() && ammo.m_41613_() <= entry.get("ammoMax").getAsInt());
        }
    }
}
