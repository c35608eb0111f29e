/*
 * Checks the text the mod's items show: tooltip lines with their colours, display names, and the
 * fallback title built from a block's id. Items are looked up by id in the item registry and given
 * a fresh one-item stack for each call.
 */
package DA.heavy_bunker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** Item names and tooltip lines. */
class NamesAndTooltipsTest {
    static final MinecraftServer SERVER = Launcher.start(Path.of("game"));

    static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("heavy_bunker", name));
    }

    /** The tooltip as "COLOUR text" lines. */
    static List<String> tooltip(String name) {
        List<Component> lines = new ArrayList<>();
        item(name).m_7373_(new ItemStack(item(name)), SERVER.m_129783_(), lines, TooltipFlag.NORMAL);
        // Each line must be a MutableComponent for its colour to be read, and lines print as, for
        // example, "GRAY Reinforced to withstand heavy artillery."
        return lines.stream().map(c -> ((MutableComponent) c).getColor() + " " + c.getString()).toList();
    }

    static String name(String name) {
        return item(name).m_7626_(new ItemStack(item(name))).getString();
    }

    @Test
    void eachItemFamilyShowsItsOwnLines() {
        String heavy = "GRAY Reinforced to withstand heavy artillery.";
        String glass = "AQUA Reinforced blast-proof glass.";
        List<String> transparent = List.of("AQUA Reinforced transparent armored panel.", "GRAY See-through blast-proof material.");
        assertEquals(List.of(heavy), tooltip("heavy_stone_wall"));
        // A luminous family's solid parts add the yellow light line after the common one.
        assertEquals(List.of(heavy, "YELLOW Emits a strong light."), tooltip("heavy_glowstone_stairs"));
        // a luminous family's glass parts take the transparent lines, not the light line
        assertEquals(transparent, tooltip("reinforced_glowstone_glass_pane"));
        assertEquals(transparent, tooltip("reinforced_stone_glass"));
        // Tinted and stained glass take a single aqua line instead of the two transparent ones.
        assertEquals(List.of(glass), tooltip("reinforced_tinted_glass_pane"));
        assertEquals(List.of(glass), tooltip("reinforced_light_blue_stained_glass"));
        assertEquals(List.of("DARK_AQUA Centre intelligent du bunker.", "GRAY Clic droit = scan | Sneak + clic droit = aide rapide."), tooltip("bunker_core"));
        assertEquals(List.of("DARK_RED Épave décorative orientable.", "GRAY Se pose comme un bloc décoratif unique."), tooltip("ruined_car_03"));
        assertEquals(List.of("DARK_GREEN Bloc décoratif Zombie Apocalypse", "GRAY Rotation horizontale et verticale avec l’outil d’édition."), tooltip("sewer_grate"));

        // bunker_core and heavy_stone come back as their bare translation keys, while
        // ruined_car_03 comes back as literal French text.
        assertEquals("block.heavy_bunker.bunker_core", name("bunker_core"));
        assertEquals("block.heavy_bunker.heavy_stone", name("heavy_stone"));
        assertEquals("Voiture en ruine III", name("ruined_car_03"));
    }

    @Test
    void apocalypseBlocksCarryTheirFrenchTitles() {
        assertEquals("Carrelage d’hôpital", name("hospital_floor_tiles"));
        assertEquals("Flaque d’huile", name("oil_spill"));
        assertEquals("Écorce infectée", name("infected_bark"));
        // every one of the fifty has its own title, none falls back
        Heavy_bunker.APOCALYPSE_BLOCK_ITEMS.keySet().forEach(n -> assertNotEquals(Heavy_bunker.getApocalypseTitle(n, false), name(n), n));
    }

    @Test
    void otherNamesFallBackToTheSplitCapitalisedForm() {
        // Fallback titles split the id on underscores and capitalise each piece, so oil_spill
        // gives Oil Spill.
        assertEquals("Oil Spill", Heavy_bunker.getApocalypseTitle("oil_spill", false));
        assertEquals("Hospital Floor Tiles", Heavy_bunker.getApocalypseTitle("hospital_floor_tiles", false));
        assertEquals("Foo Bar", Heavy_bunker.getApocalypseTitle("foo_bar", true));
        // Empty pieces from leading, trailing or doubled underscores are dropped, a capital
        // already there stays, and an empty id gives an empty title.
        assertEquals("A B", Heavy_bunker.getApocalypseTitle("_a__b_", true));
        assertEquals("Already Upper", Heavy_bunker.getApocalypseTitle("already_Upper", true));
        assertEquals("", Heavy_bunker.getApocalypseTitle("", false));
    }
}
