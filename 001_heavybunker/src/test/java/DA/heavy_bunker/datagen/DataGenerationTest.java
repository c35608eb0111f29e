/*
 * Runs the mod's data generators once into a temporary directory and checks the JSON they write.
 * The checks cover crack blockstates and overlay models, English and French names, shaped recipes
 * with their unlock advancement, and block loot tables. read and at turn a file and a dotted path
 * into a value. The last test adds a second provider for one run and expects that run to fail on a
 * language key written twice.
 */
package DA.heavy_bunker.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.heavy_bunker.Heavy_bunker;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

class DataGenerationTest {
    /**
     * Shared by all tests, because generation happens only once, in generate.
     */
    @TempDir
    static Path out;

    @BeforeAll
    static void generate() {
        Launcher.start(Path.of("game"));
        Launcher.runData(out);
    }

    static JsonObject read(String file) {
        try {
            return JsonParser.parseString(Files.readString(out.resolve(file))).getAsJsonObject();
        } catch (IOException e) {
            // A missing file becomes an assertion failure naming that file, so a skipped output
            // fails the test instead of surfacing as an I/O error.
            throw new AssertionError(file + " was not written", e);
        }
    }

    static String at(JsonObject json, String path) {
        String[] parts = path.split("\\.");
        // Every segment but the last selects a nested object. For "textures.all" it enters
        // textures and reads all; "crack_level=2.model" reads model inside the crack_level=2
        // variant.
        for (int i = 0; i < parts.length - 1; i++) json = json.getAsJsonObject(parts[i]);
        return json.get(parts[parts.length - 1]).getAsString();
    }

    @Test
    void heavyBlocksCrackOverTheOverlayModel() {
        JsonObject variants = read("assets/heavy_bunker/blockstates/heavy_stone.json").getAsJsonObject("variants");
        assertEquals(Set.of("crack_level=0", "crack_level=1", "crack_level=2", "crack_level=3"), variants.keySet());
        assertEquals("heavy_bunker:block/heavy_stone_crack2", at(variants, "crack_level=2.model"));
        JsonObject plain = read("assets/heavy_bunker/models/block/heavy_stone.json");
        assertEquals("minecraft:block/cube_all", at(plain, "parent"));
        assertEquals("minecraft:block/stone", at(plain, "textures.all"));
        // Indexed by crack level, so levels 1, 2 and 3 overlay destroy stages 2, 5 and 8; index 0
        // is never read.
        int[] stages = {0, 2, 5, 8};
        for (int crack = 1; crack <= 3; crack++) {
            JsonObject model = read("assets/heavy_bunker/models/block/heavy_stone_crack" + crack + ".json");
            assertEquals("heavy_bunker:block/cracked_overlay", at(model, "parent"));
            assertEquals("minecraft:block/stone", at(model, "textures.all"));
            assertEquals("minecraft:block/destroy_stage_" + stages[crack], at(model, "textures.crack"));
        }
        // A base block whose texture is not named after it takes the override.
        assertEquals("minecraft:block/sandstone_top", at(read("assets/heavy_bunker/models/block/heavy_smooth_sandstone_crack3.json"), "textures.all"));
        // The item model only points at the block model instead of defining textures of its own.
        assertEquals("heavy_bunker:block/heavy_stone_slab", at(read("assets/heavy_bunker/models/item/heavy_stone_slab.json"), "parent"));
    }

    @Test
    void langFilesNameEveryBlockToolAndTheTab() {
        JsonObject en = read("assets/heavy_bunker/lang/en_us.json");
        JsonObject fr = read("assets/heavy_bunker/lang/fr_fr.json");
        for (JsonObject lang : List.of(en, fr)) {
            for (RegistryObject<?> block : Heavy_bunker.BLOCKS.getEntries()) assertTrue(lang.has("block.heavy_bunker." + block.getId().m_135815_()), block.getId().toString());
            for (String tool : List.of("repair_axe", "edit_mode_tool", "resonance_hammer", "siege_manual")) assertTrue(lang.has("item.heavy_bunker." + tool), tool);
            // Beyond one key per registered block, each file holds exactly five more: the four
            // tools and the creative tab.
            assertEquals(Heavy_bunker.BLOCKS.getEntries().size() + 5, lang.size());
        }
        Map<String, String[]> names = new LinkedHashMap<>();
        names.put("block.heavy_bunker.heavy_stone_slab", new String[]{"Heavy Stone Slab", "Heavy Stone Slab"});
        names.put("block.heavy_bunker.reinforced_red_stained_glass", new String[]{"Reinforced Red Stained Glass", "Reinforced Red Stained Glass"});
        names.put("block.heavy_bunker.oil_spill", new String[]{"Oil Spill", "Flaque d’huile"});
        names.put("block.heavy_bunker.ruined_car_02", new String[]{"Ruined Car II", "Voiture en ruine II"});
        names.put("block.heavy_bunker.bunker_core", new String[]{"Bunker Core", "Coeur de bunker"});
        names.put("item.heavy_bunker.resonance_hammer", new String[]{"Cracking Pickaxe", "Pioche de fissuration"});
        // The French tab name has an accented letter and the oil spill name has a typographic
        // apostrophe, so the exact characters written are compared.
        names.put("itemGroup.heavy_bunker.bunker_tab", new String[]{"Heavy Bunker Defenses", "Heavy Bunker - Défenses"});
        names.forEach((key, both) -> {
            assertEquals(both[0], en.get(key).getAsString());
            assertEquals(both[1], fr.get(key).getAsString());
        });
    }

    /** The recipe's pattern, keys as "symbol=item" and count, as written. */
    static void assertRecipe(String name, String pattern, int count, String... keys) {
        JsonObject recipe = read("data/heavy_bunker/recipes/" + name + ".json");
        assertEquals("minecraft:crafting_shaped", at(recipe, "type"));
        // Pattern rows are joined with "/", so a three-row recipe compares as "MOM/MIM/MOM".
        assertEquals(pattern, String.join("/", recipe.getAsJsonArray("pattern").asList().stream().map(e -> e.getAsString()).toList()), name);
        Map<String, String> written = new LinkedHashMap<>();
        recipe.getAsJsonObject("key").entrySet().forEach(e -> written.put(e.getKey(), at(e.getValue().getAsJsonObject(), "item")));
        Map<String, String> expected = new LinkedHashMap<>();
        // Each key argument is one symbol, "=", then the item id, so "M=minecraft:stone" maps M to
        // minecraft:stone.
        for (String key : keys) expected.put(key.substring(0, 1), key.substring(2));
        // Map equality ignores entry order, so the generator may write the keys in any order.
        assertEquals(expected, written, name);
        assertEquals(count, recipe.getAsJsonObject("result").get("count").getAsInt(), name);
        assertEquals("heavy_bunker:" + name, at(recipe, "result.item"));
    }

    @Test
    void recipesGiveTheirPatternKeysAndCount() {
        assertRecipe("heavy_stone", "MOM/MIM/MOM", 4, "M=minecraft:stone", "O=minecraft:obsidian", "I=minecraft:iron_block");
        assertRecipe("reinforced_stone_glass_pane", "GGG/GGG", 16, "G=heavy_bunker:reinforced_stone_glass");
        assertRecipe("reinforced_red_stained_glass", "OGO/GIG/OGO", 4, "G=minecraft:red_stained_glass", "O=minecraft:obsidian", "I=minecraft:iron_block");
        assertRecipe("repair_axe", "CC /CS / S ", 1, "C=heavy_bunker:heavy_cobblestone", "S=minecraft:stick");
        assertRecipe("resonance_hammer", "III/ B / S ", 1, "I=minecraft:iron_ingot", "B=heavy_bunker:heavy_cobblestone", "S=minecraft:stick");
        assertRecipe("bunker_core", "OEO/RBR/OEO", 1, "O=minecraft:obsidian", "E=minecraft:ender_eye", "R=minecraft:redstone_block", "B=heavy_bunker:heavy_cobblestone");
        assertRecipe("repair_node", "IRI/RBR/ICI", 1, "I=minecraft:iron_ingot", "R=minecraft:redstone", "B=heavy_bunker:heavy_cobblestone", "C=minecraft:chest");
        assertRecipe("siege_manual", " P /RBR/ P ", 1, "P=minecraft:paper", "R=minecraft:redstone", "B=minecraft:book");
        JsonObject unlock = read("data/heavy_bunker/advancements/recipes/tools/repair_axe.json");
        // The advancement that unlocks the repair axe recipe triggers on having heavy cobblestone.
        assertEquals("heavy_bunker:heavy_cobblestone", unlock.getAsJsonObject("criteria").getAsJsonObject("has_heavy_cobblestone")
                .getAsJsonObject("conditions").getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsString());
    }

    /**
     * Only the first entry of the first pool is inspected.
     */
    static JsonObject entry(String block) {
        return read("data/heavy_bunker/loot_tables/blocks/" + block + ".json").getAsJsonArray("pools").get(0).getAsJsonObject()
                .getAsJsonArray("entries").get(0).getAsJsonObject();
    }

    @Test
    void everyBlockHasALootTable() {
        for (RegistryObject<?> block : Heavy_bunker.BLOCKS.getEntries()) {
            assertTrue(Files.exists(out.resolve("data/heavy_bunker/loot_tables/blocks/" + block.getId().m_135815_() + ".json")), block.getId().toString());
        }
        for (String self : List.of("heavy_stone", "oil_spill", "ruined_car_04")) {
            assertEquals("heavy_bunker:" + self, at(entry(self), "name"));
            // These blocks drop themselves with no count function.
            assertFalse(entry(self).has("functions"), self);
        }
        JsonObject setCount = entry("heavy_stone_slab").getAsJsonArray("functions").get(0).getAsJsonObject();
        assertEquals("heavy_bunker:heavy_stone_slab", at(entry("heavy_stone_slab"), "name"));
        // Breaking a double slab drops two slab items.
        assertEquals(2, setCount.get("count").getAsInt());
        assertEquals("double", at(setCount.getAsJsonArray("conditions").get(0).getAsJsonObject(), "properties.type"));
        // Foam's table has no pools, so breaking foam drops nothing.
        assertFalse(read("data/heavy_bunker/loot_tables/blocks/emergency_foam.json").has("pools"));
    }

    @Test
    void aLangKeyAddedTwiceFailsTheRun(@TempDir Path other) {
        // The listener stays on the mod bus after this test, so the flag limits the extra provider
        // to the first gather event.
        AtomicBoolean once = new AtomicBoolean(true);
        Launcher.MOD_BUSES.get(Heavy_bunker.MODID).addListener(GatherDataEvent.class, event -> {
            // This de_de provider first writes the normal translations and then the repair axe
            // name again, so one key is added twice.
            if (once.getAndSet(false)) event.getGenerator().addProvider(true, output -> new ModLanguageProvider(output, "de_de") {
                @Override
                protected void addTranslations() {
                    super.addTranslations();
                    add(Heavy_bunker.REPAIR_AXE.get(), "Reparaturaxt");
                }
            });
        });
        // The whole run fails, and its message names the duplicated key.
        IllegalStateException failure = assertThrows(IllegalStateException.class, () -> Launcher.runData(other));
        assertTrue(failure.getMessage().contains("item.heavy_bunker.repair_axe"), failure.getMessage());
    }
}
