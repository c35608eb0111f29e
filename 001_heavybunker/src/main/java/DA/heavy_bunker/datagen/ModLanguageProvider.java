/*
 * Writes the mod's block, item and creative-tab names into one language file per locale. The
 * locale given to the constructor decides the text: "fr_fr" selects the French strings, and any
 * other locale gets the English ones. Every registered block is named in one pass, either from a
 * fixed title or from a name built out of its registry path. The core blocks, the tools and the
 * tab label are then added one by one with their own French and English text.
 */
package DA.heavy_bunker.datagen;

import DA.heavy_bunker.Heavy_bunker;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class ModLanguageProvider extends LanguageProvider {
    private static final Set<String> APOCALYPSE_BLOCKS = Set.of(
            "hospital_floor_tiles", "quarantine_tent", "zombie_nest_membrane",
            "biohazard_barrel", "boarded_window", "sandbag_barricade", "military_crate",
            "ambulance_wreck", "sewer_grate", "radioactive_sludge", "cracked_highway",
            "mall_floor", "supermarket_shelf", "freezer_frost_blood", "pharmacy_cabinet",
            "morgue_drawer", "body_bag", "bone_pile", "dried_blood_pool", "hazmat_fabric",
            "chainlink_fence", "corrugated_iron", "burnt_car_hood", "tire_rubber",
            "graffiti_brick", "subway_tiles", "railroad_ties", "generator_panel",
            "broken_solar", "oil_spill", "chemical_drum", "toxic_green_barrel",
            "bloody_gauze", "hospital_curtain", "petri_mold", "virus_culture_gel",
            "incubator_glass", "server_rack", "broken_crt", "newspaper_pile",
            "cardboard_shelter", "razor_wire", "gasmask_filter", "school_chalkboard",
            "riot_shield", "helipad_concrete", "spike_trap", "basement_mold",
            "gravestone_granite", "infected_bark"
    );

    /**
     * Kept because the parent class is built with the locale but this class needs it again to
     * choose the language.
     */
    private final String locale;

    public ModLanguageProvider(PackOutput output, String locale) {
        super(output, "heavy_bunker", locale);
        this.locale = locale;
    }

    @Override
    protected void addTranslations() {
        // Only an exact match counts as French, so a locale such as "fr_ca" falls back to English.
        boolean french = "fr_fr".equals(this.locale);

        // --- 1. TRADUCTION AUTOMATIQUE ---
        Heavy_bunker.BLOCKS.getEntries().forEach(block -> {
            String path = block.getId().m_135815_();

            // Nettoyage du nom pour la traduction automatique
            String rawName = path.replace("heavy_", "").replace("reinforced_", "");
            // Both prefixes are removed wherever they occur, and each underscore-separated word
            // gets a capital first letter, e.g. "heavy_stone_brick" gives "stone_brick" and then
            // "Stone Brick".
            String prettyName = Arrays.stream(rawName.split("_"))
                    .map(s -> s.substring(0, 1).toUpperCase() + s.substring(1))
                    .collect(Collectors.joining(" "));

            // These three paths are left out here because part 2 adds their names, so each
            // translation key is written only once.
            if (Set.of("bunker_core", "repair_node", "emergency_foam").contains(path)) {
                // Traités séparément
            } else if (APOCALYPSE_BLOCKS.contains(path)) {
                // This check comes before the prefix checks, so these paths always get their fixed
                // titles.
                add(block.get(), Heavy_bunker.getApocalypseTitle(path, french));
            } else if ("post_apocalyptic_barrel".equals(path)) {
                add(block.get(), french ? "Baril post-apocalyptique" : "Post Apocalyptic Barrel");
            } else if ("post_apocalyptic_road_border".equals(path)) {
                add(block.get(), french ? "Bordure routière post-apocalyptique" : "Post-Apocalyptic Road Border");
            } else if ("ruined_car_01".equals(path)) {
                add(block.get(), french ? "Voiture en ruine I" : "Ruined Car I");
            } else if ("ruined_car_02".equals(path)) {
                add(block.get(), french ? "Voiture en ruine II" : "Ruined Car II");
            } else if ("ruined_car_03".equals(path)) {
                add(block.get(), french ? "Voiture en ruine III" : "Ruined Car III");
            } else if ("ruined_car_04".equals(path)) {
                add(block.get(), french ? "Voiture en ruine IV" : "Ruined Car IV");
            } else if (path.startsWith("reinforced_")) {
                // For example, "reinforced_red_stained_glass" becomes "Reinforced Red Stained
                // Glass". These built names are English in every locale.
                add(block.get(), "Reinforced " + prettyName);
            } else {
                // Any block not matched above falls here, including paths without "heavy_", which
                // still get the "Heavy" prefix.
                add(block.get(), "Heavy " + prettyName);
            }
        });

        // --- 2. TRADUCTIONS SPÉCIFIQUES ---

        // Blocs du Cœur
        add(Heavy_bunker.BUNKER_CORE.get(), french ? "Coeur de bunker" : "Bunker Core");
        // These calls need the blocks already registered, because get() returns the registered
        // instance.
        add(Heavy_bunker.REPAIR_NODE.get(), french ? "Noeud de reparation" : "Repair Node");
        add(Heavy_bunker.EMERGENCY_FOAM.get(), french ? "Mousse d'urgence" : "Emergency Foam");

        // Items
        add(Heavy_bunker.REPAIR_AXE.get(), french ? "Hache de reparation" : "Repair Axe");
        add(Heavy_bunker.EDIT_MODE_TOOL.get(), french ? "Outil de construction et rotation" : "Edit Mode Tool");
        add(Heavy_bunker.RESONANCE_HAMMER.get(), french ? "Pioche de fissuration" : "Cracking Pickaxe");
        add(Heavy_bunker.SIEGE_MANUAL.get(), french ? "Manuel Siege Core" : "Siege Core Manual");

        // --- ONGLET CRÉATIF ---
        add("itemGroup.heavy_bunker.bunker_tab", french ? "Heavy Bunker - Défenses" : "Heavy Bunker Defenses");
    }
}
