package DA.heavy_bunker.datagen;

import DA.heavy_bunker.Heavy_bunker;
import DA.heavy_bunker.StainedGlassFamily;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Writes the item models for the heavy_bunker items. Block items inherit their block model, while
 * panes and tools get flat "generated" or "handheld" sprites.
 */
public class ModItemModelProvider extends ItemModelProvider {

    // On définit manuellement la texture vanilla à utiliser pour certains blocs de base
    private static final Map<Block, String> TEXTURE_OVERRIDES = new HashMap<>();

    static {
        // Each value is a texture name under vanilla block/ that getTexture uses in place of the
        // registry name for that key. A repeated put replaces the earlier entry without warning.
        TEXTURE_OVERRIDES.put(Blocks.f_50471_, "sandstone_top");
        TEXTURE_OVERRIDES.put(Blocks.f_50473_, "red_sandstone_top");
        TEXTURE_OVERRIDES.put(Blocks.f_50470_, "smooth_stone");
        TEXTURE_OVERRIDES.put(Blocks.f_50062_, "sandstone");
        TEXTURE_OVERRIDES.put(Blocks.f_50394_, "red_sandstone");

        // Basalte
        TEXTURE_OVERRIDES.put(Blocks.f_50137_, "basalt_side");

        // Froglights
        TEXTURE_OVERRIDES.put(Blocks.f_220859_, "ochre_froglight_side");
        TEXTURE_OVERRIDES.put(Blocks.f_220860_, "verdant_froglight_side");
        TEXTURE_OVERRIDES.put(Blocks.f_220861_, "pearlescent_froglight_side");

        // Autres blocs faussement reconnus
        TEXTURE_OVERRIDES.put(Blocks.f_50492_, "purpur_block");
        TEXTURE_OVERRIDES.put(Blocks.f_244477_, "bamboo_planks");

        // --- PILIERS ET TRONCS ---
        TEXTURE_OVERRIDES.put(Blocks.f_50011_, "oak_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50012_, "spruce_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50013_, "birch_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50014_, "jungle_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50015_, "acacia_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50043_, "dark_oak_log");
        TEXTURE_OVERRIDES.put(Blocks.f_220836_, "mangrove_log");
        TEXTURE_OVERRIDES.put(Blocks.f_271348_, "cherry_log");

        // Troncs écorcés
        TEXTURE_OVERRIDES.put(Blocks.f_50044_, "stripped_oak_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50045_, "stripped_spruce_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50046_, "stripped_birch_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50047_, "stripped_jungle_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50048_, "stripped_acacia_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50049_, "stripped_dark_oak_log");
        TEXTURE_OVERRIDES.put(Blocks.f_220837_, "stripped_mangrove_log");
        TEXTURE_OVERRIDES.put(Blocks.f_271145_, "stripped_cherry_log");

        // Nether
        TEXTURE_OVERRIDES.put(Blocks.f_50697_, "crimson_stem");
        TEXTURE_OVERRIDES.put(Blocks.f_50688_, "warped_stem");
        TEXTURE_OVERRIDES.put(Blocks.f_50698_, "stripped_crimson_stem");
        TEXTURE_OVERRIDES.put(Blocks.f_50689_, "stripped_warped_stem");

        // Quartz et Os
        TEXTURE_OVERRIDES.put(Blocks.f_50333_, "quartz_block_side");
        TEXTURE_OVERRIDES.put(Blocks.f_50472_, "quartz_block_bottom");
        TEXTURE_OVERRIDES.put(Blocks.f_50283_, "quartz_pillar");

        TEXTURE_OVERRIDES.put(Blocks.f_50453_, "bone_block_side");
        TEXTURE_OVERRIDES.put(Blocks.f_50722_, "ancient_debris_side");
        TEXTURE_OVERRIDES.put(Blocks.f_50127_, "snow");
        TEXTURE_OVERRIDES.put(Blocks.f_50450_, "magma");
        // Autres blocs nécessitant un override
        TEXTURE_OVERRIDES.put(Blocks.f_50186_, "melon_side");
        TEXTURE_OVERRIDES.put(Blocks.f_50335_, "hay_block_side");
        TEXTURE_OVERRIDES.put(Blocks.f_244299_, "chiseled_bookshelf_side");
        TEXTURE_OVERRIDES.put(Blocks.f_50716_, "target_side");

    }

    /**
     * The mod id must match the namespace of the block models, because every modLoc parent below
     * resolves under it.
     */
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "heavy_bunker", existingFileHelper);
    }

    // Méthode utilitaire pour obtenir la bonne texture
    private ResourceLocation getTexture(Block baseBlock) {
        // An override always wins. Without one, the texture is "block/" plus m_135815_() of the
        // block's registry key.
        if (TEXTURE_OVERRIDES.containsKey(baseBlock)) {
            return mcLoc("block/" + TEXTURE_OVERRIDES.get(baseBlock));
        }
        // Par défaut, on utilise le nom du bloc
        return mcLoc("block/" + ForgeRegistries.BLOCKS.getKey(baseBlock).m_135815_());
    }

    protected void registerModels() {

        // withExistingParent has ExistingFileHelper check that each modLoc parent exists. The
        // block models must already exist or be generated in the same run, or generation fails.
        for (Heavy_bunker.HeavyBlockFamily fam : Heavy_bunker.FAMILIES) {

            // --- BLOCS NORMAUX ---
            withExistingParent(fam.block.getId().m_135815_(), modLoc("block/" + fam.block.getId().m_135815_()));

            // ESCALIERS
            withExistingParent(fam.stair.getId().m_135815_(), modLoc("block/" + fam.stair.getId().m_135815_()));

            // SLABS
            withExistingParent(fam.slab.getId().m_135815_(), modLoc("block/" + fam.slab.getId().m_135815_()));

            // Récupération de la texture corrigée
            ResourceLocation texture = getTexture(fam.baseBlock);

            // 3. Murs
            wallInventory(fam.wall.getId().m_135815_(), texture);

            // --- BLOCS SOLIDES (Transparents) ---
            withExistingParent(fam.transparentBlock.getId().m_135815_(), modLoc("block/" + fam.transparentBlock.getId().m_135815_()));

            // GLASS PANE
            ResourceLocation transparentTex = texture; // Basé sur la même texture
            // The pane item is a flat sprite of the base block texture, the same one the walls
            // use, not a pane-specific texture.
            withExistingParent(fam.transparentPane.getId().m_135815_(), mcLoc("item/generated"))
                    .texture("layer0", transparentTex);

            // STAIR (Escalier Transparent)
            withExistingParent(fam.transparentStair.getId().m_135815_(), modLoc("block/" + fam.transparentStair.getId().m_135815_()));

            // WALL (Mur Transparent - reutilise le modèle mur)
            wallInventory(fam.transparentWall.getId().m_135815_(), transparentTex);
        }

        // --- VERRES RENFORCÉS (Transparent + Tinté) ---

// Gestion Verre Métallique Renforcé Transparent
        withExistingParent("reinforced_glass", modLoc("block/reinforced_glass"));
        // Reinforced panes borrow the vanilla glass texture, so they look like plain glass panes
        // in the inventory.
        withExistingParent("reinforced_glass_pane", mcLoc("item/generated"))
                .texture("layer0", mcLoc("block/glass"));

// Gestion Verre Métallique Renforcé Tinté
        withExistingParent("reinforced_tinted_glass", modLoc("block/reinforced_tinted_glass"));
        withExistingParent("reinforced_tinted_glass_pane", mcLoc("item/generated"))
                .texture("layer0", mcLoc("block/tinted_glass"));

        // Itération sur toutes les familles de vitres

        for (StainedGlassFamily fam : Heavy_bunker.STAINED_GLASS_FAMILIES.values()) {

            // colorName serves both as the registered item-name infix and as the vanilla texture
            // prefix. For "red", the item is reinforced_red_stained_glass_pane and its texture is
            // block/red_stained_glass.
            String colorName = fam.colorName; // ex: "red"

            // 1. BLOC INVENTAIRE (Modèle Renforcé)
            withExistingParent("reinforced_" + colorName + "_stained_glass",
                    modLoc("block/reinforced_" + colorName + "_stained_glass"));

            // 2. GLASS PANE (Modèle Item générique avec texture de la vanilla)
            withExistingParent("reinforced_" + colorName + "_stained_glass_pane",
                    mcLoc("item/generated"))
                    .texture("layer0", mcLoc("block/" + colorName + "_stained_glass"));
        }

        // --- BLOC PILIER (Cœur) ---
        withExistingParent(Heavy_bunker.BUNKER_CORE.getId().m_135815_(), modLoc("block/bunker_core"));

        // These parents use fixed names, so the block models must be named exactly repair_node,
        // bunker_core and emergency_foam.
        withExistingParent(Heavy_bunker.REPAIR_NODE.getId().m_135815_(), modLoc("block/repair_node"));
        // --- MOUSSE D'URGENCE ---
        withExistingParent(Heavy_bunker.EMERGENCY_FOAM.getId().m_135815_(), modLoc("block/emergency_foam"));


        // --- L'OUTIL DE RÉPARATION (Hache de Pierre) ---
        // On utilise le modèle "handheld" vanilla pour l'affichage tenu en main.
        // On pointe la texture vers une hache de pierre standard.
        handheld(Heavy_bunker.REPAIR_AXE.getId().m_135815_(), mcLoc("item/stone_axe"));

        // --- L'OUTIL D'ÉDITION (Longue-vue / Spyglass) ---
        // Modèle "handheld" pour l'affichage tenu en main.
        // On pointe la texture vers la longue-vue d'origine de Minecraft (spyglass).
        handheld(Heavy_bunker.EDIT_MODE_TOOL.getId().m_135815_(), mcLoc("item/spyglass"));

        // Same tool rendering as the other tools, borrowing the iron pickaxe sprite.
        handheld(Heavy_bunker.RESONANCE_HAMMER.getId().m_135815_(), mcLoc("item/iron_pickaxe"));

        // "generated" rather than "handheld", so the book is drawn like an ordinary flat item when
        // held.
        withExistingParent(Heavy_bunker.SIEGE_MANUAL.getId().m_135815_(), mcLoc("item/generated"))
                .texture("layer0", mcLoc("item/book"));

    }

    /**
     * Points layer0 at the given texture and uses the vanilla handheld parent, which angles the
     * item like a tool in hand.
     */
    private void handheld(String name, ResourceLocation texture) {
        withExistingParent(name, mcLoc("item/handheld"))
                .texture("layer0", texture);
    }
}
