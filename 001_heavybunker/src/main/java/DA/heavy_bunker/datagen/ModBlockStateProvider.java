/*
 * Generates blockstate and model files for the mod's blocks. For each heavy family, getTexture
 * picks a vanilla texture. The full block gets one model per crack level, layering a vanilla
 * destroy-stage texture over that base through the mod's cracked_overlay parent. The stairs, slab
 * and wall, and the translucent glass block, pane, stairs and wall, are all built from that same
 * texture. The reinforced plain and tinted glass, each stained glass family, and the core, repair
 * node and foam blocks get simple cube or pane models on vanilla textures.
 */
package DA.heavy_bunker.datagen;

import DA.heavy_bunker.HeavyBlock;
import DA.heavy_bunker.Heavy_bunker;
import DA.heavy_bunker.StainedGlassFamily;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlockStateProvider extends BlockStateProvider {
    /**
     * Texture names under minecraft block/ used instead of a base block's registry path, for base
     * blocks whose texture file is named differently from the block. Blocks missing from the map
     * fall back to their registry path in getTexture.
     */
    private static final Map<Block, String> TEXTURE_OVERRIDES = new HashMap<>();

    static {
        TEXTURE_OVERRIDES.put(Blocks.f_50471_, "sandstone_top");
        TEXTURE_OVERRIDES.put(Blocks.f_50473_, "red_sandstone_top");
        TEXTURE_OVERRIDES.put(Blocks.f_50470_, "smooth_stone");
        TEXTURE_OVERRIDES.put(Blocks.f_50062_, "sandstone");
        TEXTURE_OVERRIDES.put(Blocks.f_50394_, "red_sandstone");
        TEXTURE_OVERRIDES.put(Blocks.f_50137_, "basalt_side");
        TEXTURE_OVERRIDES.put(Blocks.f_220859_, "ochre_froglight_side");
        TEXTURE_OVERRIDES.put(Blocks.f_220860_, "verdant_froglight_side");
        TEXTURE_OVERRIDES.put(Blocks.f_220861_, "pearlescent_froglight_side");
        TEXTURE_OVERRIDES.put(Blocks.f_50492_, "purpur_block");
        TEXTURE_OVERRIDES.put(Blocks.f_244477_, "bamboo_planks");

        // Bois - toutes les variantes utilisent la texture du bloc
        TEXTURE_OVERRIDES.put(Blocks.f_50011_, "oak_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50012_, "spruce_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50013_, "birch_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50014_, "jungle_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50015_, "acacia_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50043_, "dark_oak_log");
        TEXTURE_OVERRIDES.put(Blocks.f_220836_, "mangrove_log");
        TEXTURE_OVERRIDES.put(Blocks.f_271348_, "cherry_log");

        TEXTURE_OVERRIDES.put(Blocks.f_50044_, "stripped_oak_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50045_, "stripped_spruce_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50046_, "stripped_birch_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50047_, "stripped_jungle_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50048_, "stripped_acacia_log");
        TEXTURE_OVERRIDES.put(Blocks.f_50049_, "stripped_dark_oak_log");
        TEXTURE_OVERRIDES.put(Blocks.f_220837_, "stripped_mangrove_log");
        TEXTURE_OVERRIDES.put(Blocks.f_271145_, "stripped_cherry_log");

        TEXTURE_OVERRIDES.put(Blocks.f_50697_, "crimson_stem");
        TEXTURE_OVERRIDES.put(Blocks.f_50688_, "warped_stem");
        TEXTURE_OVERRIDES.put(Blocks.f_50698_, "stripped_crimson_stem");
        TEXTURE_OVERRIDES.put(Blocks.f_50689_, "stripped_warped_stem");

        // Blocs avec textures différentes selon la face
        TEXTURE_OVERRIDES.put(Blocks.f_50333_, "quartz_block_side");
        TEXTURE_OVERRIDES.put(Blocks.f_50472_, "quartz_block_bottom");
        TEXTURE_OVERRIDES.put(Blocks.f_50283_, "quartz_pillar");

        // Autres
        TEXTURE_OVERRIDES.put(Blocks.f_50453_, "bone_block_side");
        TEXTURE_OVERRIDES.put(Blocks.f_50722_, "ancient_debris_side");
        TEXTURE_OVERRIDES.put(Blocks.f_50127_, "snow");
        TEXTURE_OVERRIDES.put(Blocks.f_50450_, "magma");
        TEXTURE_OVERRIDES.put(Blocks.f_50186_, "melon_side");
        TEXTURE_OVERRIDES.put(Blocks.f_50335_, "hay_block_side");
        TEXTURE_OVERRIDES.put(Blocks.f_244299_, "chiseled_bookshelf_side");
        TEXTURE_OVERRIDES.put(Blocks.f_50716_, "target_side");
    }

    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "heavy_bunker", exFileHelper);
    }

    /**
     * Looks up the override name first, otherwise uses the path of the block's registry key, and
     * in both cases puts it in the minecraft namespace under block/. For example, a base block
     * with path stone and no override resolves to minecraft:block/stone.
     */
    private ResourceLocation getTexture(Block baseBlock) {
        if (TEXTURE_OVERRIDES.containsKey(baseBlock)) {
            return mcLoc("block/" + TEXTURE_OVERRIDES.get(baseBlock));
        }
        return mcLoc("block/" + ForgeRegistries.BLOCKS.getKey(baseBlock).m_135815_());
    }

    @Override
    protected void registerStatesAndModels() {
        // For each family, we automatically generate models using the BLOCK texture
        for (Heavy_bunker.HeavyBlockFamily fam : Heavy_bunker.FAMILIES) {
            // Computed once per family and shared by every solid and transparent model below.
            ResourceLocation texture = getTexture(fam.baseBlock);

            // forAllStates visits every state, so each HeavyBlock.CRACK_LEVEL value gets its own
            // model name: heavy_<name> for 0, and heavy_<name>_crack<n> otherwise.
            getVariantBuilder(fam.block.get())
                    .forAllStates(state -> {
                        int crack = state.m_61143_(HeavyBlock.CRACK_LEVEL);
                        String modelName = "heavy_" + fam.name + (crack > 0 ? "_crack" + crack : "");
                        ModelFile model;

                        if (crack == 0) {
                            model = models().cubeAll(modelName, texture);
                        } else {
                            // Maps the crack level to a vanilla destroy stage: 1 gives
                            // destroy_stage_2, 2 gives destroy_stage_5, and any other nonzero
                            // level gives destroy_stage_8, so levels of 3 and above all look the
                            // same.
                            int stage = switch(crack) {
                                case 1 -> 2;
                                case 2 -> 5;
                                default -> 8;
                            };

                            // Binds textures to the slots named all, crack and particle of the
                            // mod's block/cracked_overlay parent; renaming a slot here without
                            // changing that parent leaves it unbound.
                            model = models().withExistingParent(modelName, modLoc("block/cracked_overlay"))
                                    .texture("all", texture)
                                    .texture("crack", mcLoc("block/destroy_stage_" + stage))
                                    .texture("particle", texture);
                        }
                        return ConfiguredModel.builder().modelFile(model).build();
                    });

            // Blocks derived from the originals (using the same base texture)
            stairsBlock((StairBlock) fam.stair.get(), texture);
            // The double-slab state is pointed at the full block's registry id instead of a newly
            // built model.
            slabBlock((SlabBlock) fam.slab.get(), fam.block.getId(), texture, texture, texture);
            wallBlock((WallBlock) fam.wall.get(), texture);

            // Transparent blocks (using the base block texture)
            ResourceLocation transparentTex = texture;
            simpleBlock(fam.transparentBlock.get(), models().cubeAll("reinforced_" + fam.name + "_glass", transparentTex).renderType("translucent"));
            // The family texture serves as both the pane face and its edge.
            paneBlockWithRenderType((IronBarsBlock) fam.transparentPane.get(), transparentTex, transparentTex, "translucent");

            // Escaliers de verre renforcé
            String stairName = "reinforced_" + fam.name + "_glass_stairs";
            // Stairs need three models (straight, inner corner and outer corner), built here by
            // hand so each one carries the translucent render type; stairsBlock then picks among
            // them per state.
            ModelFile stairModel = models().stairs(stairName, transparentTex, transparentTex, transparentTex).renderType("translucent");
            ModelFile stairInner = models().stairsInner(stairName + "_inner", transparentTex, transparentTex, transparentTex).renderType("translucent");
            ModelFile stairOuter = models().stairsOuter(stairName + "_outer", transparentTex, transparentTex, transparentTex).renderType("translucent");
            stairsBlock((StairBlock) fam.transparentStair.get(), stairModel, stairInner, stairOuter);

            // Murs de verre renforcé
            String wallName = "reinforced_" + fam.name + "_glass_wall";
            // Walls likewise need post, side and tall side models, named from one base name per
            // family so the files of different families don't collide.
            ModelFile wallPost = models().wallPost(wallName + "_post", transparentTex).renderType("translucent");
            ModelFile wallSide = models().wallSide(wallName + "_side", transparentTex).renderType("translucent");
            ModelFile wallSideTall = models().wallSideTall(wallName + "_side_tall", transparentTex).renderType("translucent");
            wallBlock((WallBlock) fam.transparentWall.get(), wallPost, wallSide, wallSideTall);
        }

        // Verre renforcé blocs simples
        simpleBlock(Heavy_bunker.REINFORCED_GLASS.get(), models().cubeAll("reinforced_glass", mcLoc("block/glass")).renderType("cutout"));
        simpleBlock(Heavy_bunker.REINFORCED_TINTED_GLASS.get(), models().cubeAll("reinforced_tinted_glass", mcLoc("block/tinted_glass")).renderType("translucent"));

        // The pane arguments are the face texture, then the edge texture. Plain glass takes
        // vanilla glass_pane_top for the edge, while tinted glass uses tinted_glass for both.
        paneBlockWithRenderType((IronBarsBlock) Heavy_bunker.REINFORCED_GLASS_PANE.get(), mcLoc("block/glass"), mcLoc("block/glass_pane_top"), "cutout");
        paneBlockWithRenderType((IronBarsBlock) Heavy_bunker.REINFORCED_TINTED_GLASS_PANE.get(), mcLoc("block/tinted_glass"), mcLoc("block/tinted_glass"), "translucent");

        // Verre teinté renforcé : blocs et panneaux
        for (StainedGlassFamily fam : Heavy_bunker.STAINED_GLASS_FAMILIES.values()) {
            String colorName = fam.colorName;
            ResourceLocation glassTexture = mcLoc("block/" + colorName + "_stained_glass");
            ResourceLocation paneTopTexture = mcLoc("block/" + colorName + "_stained_glass_pane_top");

            simpleBlock(fam.block.get(), models().cubeAll("reinforced_" + colorName + "_stained_glass", glassTexture).renderType("translucent"));
            paneBlockWithRenderType((IronBarsBlock) fam.pane.get(), glassTexture, paneTopTexture, "translucent");
        }

        // These three blocks each get one cube model on a vanilla texture, with no render type
        // set, and it is used for every one of their states.
        simpleBlock(Heavy_bunker.BUNKER_CORE.get(), models().cubeAll("bunker_core", mcLoc("block/obsidian")));
        simpleBlock(Heavy_bunker.REPAIR_NODE.get(), models().cubeAll("repair_node", mcLoc("block/iron_block")));
        simpleBlock(Heavy_bunker.EMERGENCY_FOAM.get(), models().cubeAll("emergency_foam", mcLoc("block/white_wool")));
    }
}
