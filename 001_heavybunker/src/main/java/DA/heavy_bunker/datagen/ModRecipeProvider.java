/*
 * Generates the crafting recipes for the mod's building blocks, glass, tools and items during data
 * generation. A single overridden method builds every recipe with ShapedRecipeBuilder and hands
 * each finished recipe to the writer it receives. It first walks Heavy_bunker.FAMILIES, then adds
 * fixed recipes for the reinforced glass blocks and their panes. Next it walks every entry of
 * Heavy_bunker.STAINED_GLASS_FAMILIES, giving each one a glass block and a pane. It ends with one
 * recipe each for the repair axe, bunker core, repair node, resonance hammer and siege manual.
 * Four of those last recipes take Heavy_bunker.COBBLESTONE.block as an ingredient and as their
 * unlock item, so they depend on that family being present.
 */
package DA.heavy_bunker.datagen;

import DA.heavy_bunker.Heavy_bunker;
import DA.heavy_bunker.StainedGlassFamily;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

/**
 * Extends RecipeProvider, which calls the recipe-building method below during a data run and
 * writes out each recipe handed to the writer. Output counts and ingredient choices live entirely
 * in that method. Changing a count or a pattern only changes the generated files the next time
 * data generation runs.
 */
public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
    /**
     * Passes the output handle straight to RecipeProvider, which uses it to decide where the
     * generated recipe files go. The class keeps no fields or other state of its own.
     */
    public ModRecipeProvider(PackOutput pOutput) { super(pOutput); }

    /**
     * Every recipe follows the same chain. It picks a category, a result and an output count, then
     * gives up to three pattern rows, with spaces as empty slots. It maps each pattern character
     * to an ingredient, adds an unlock criterion built from the two RecipeProvider helpers for the
     * recipe's main ingredient, and passes the recipe to pWriter. Every character used in a row
     * must be mapped, or the builder throws when the recipe is finished. No explicit id is given,
     * so each recipe is named after its result item, and each result item can have only one recipe
     * here.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> pWriter) {
        // For each heavy family, eight recipes form a chain. fam.baseBlock, set around the other
        // ingredients, makes fam.block. fam.block then feeds the opaque stairs, slab and wall, and
        // with 'G' it makes the transparent block, which in turn feeds the pane, transparent
        // stairs and transparent wall. Worked numbers: stairs take six blocks for 4, slabs take
        // three for 6, walls take six for 6, and panes take six transparent blocks for 16. The
        // transparent block pattern holds five 'G' slots and four 'B' slots for 4. There is no
        // transparent slab recipe. Each family field used here must be non-null, since .get() is
        // called on it directly.
        for (Heavy_bunker.HeavyBlockFamily fam : Heavy_bunker.FAMILIES) {
            // Opaque Heavy Blocks — base block around obsidian with an iron block center
            ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, fam.block.get(), 4)
                    .m_126130_("MOM").m_126130_("MIM").m_126130_("MOM")
                    .m_126127_('M', fam.baseBlock).m_126127_('O', Blocks.f_50080_).m_126127_('I', Blocks.f_50075_)
                    .m_126132_(RecipeProvider.m_176602_(fam.baseBlock), RecipeProvider.m_125977_(fam.baseBlock))
                    .m_176498_(pWriter);

            // Stairs — Opaque
            ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, fam.stair.get(), 4)
                    .m_126130_("B  ").m_126130_("BB ").m_126130_("BBB").m_126127_('B', fam.block.get())
                    .m_126132_(RecipeProvider.m_176602_(fam.block.get()), RecipeProvider.m_125977_(fam.block.get()))
                    .m_176498_(pWriter);

            // Slabs — Opaque
            ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, fam.slab.get(), 6)
                    .m_126130_("BBB").m_126127_('B', fam.block.get())
                    .m_126132_(RecipeProvider.m_176602_(fam.block.get()), RecipeProvider.m_125977_(fam.block.get()))
                    .m_176498_(pWriter);

            // Walls — Opaque
            ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, fam.wall.get(), 6)
                    .m_126130_("BBB").m_126130_("BBB").m_126127_('B', fam.block.get())
                    .m_126132_(RecipeProvider.m_176602_(fam.block.get()), RecipeProvider.m_125977_(fam.block.get()))
                    .m_176498_(pWriter);

            // Transparent Heavy Block — Alternating G and B
            ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, fam.transparentBlock.get(), 4)
                    .m_126130_("GBG").m_126130_("BGB").m_126130_("GBG")
                    .m_126127_('G', Blocks.f_50058_).m_126127_('B', fam.block.get())
                    .m_126132_(RecipeProvider.m_176602_(fam.block.get()), RecipeProvider.m_125977_(fam.block.get()))
                    .m_176498_(pWriter);

            // Transparent Pane
            ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, fam.transparentPane.get(), 16)
                    .m_126130_("GGG").m_126130_("GGG").m_126127_('G', fam.transparentBlock.get())
                    .m_126132_(RecipeProvider.m_176602_(fam.transparentBlock.get()), RecipeProvider.m_125977_(fam.transparentBlock.get()))
                    .m_176498_(pWriter);

            // Transparent Stairs
            ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, fam.transparentStair.get(), 4)
                    .m_126130_("B  ").m_126130_("BB ").m_126130_("BBB").m_126127_('B', fam.transparentBlock.get())
                    .m_126132_(RecipeProvider.m_176602_(fam.transparentBlock.get()), RecipeProvider.m_125977_(fam.transparentBlock.get()))
                    .m_176498_(pWriter);

            // Transparent Walls
            ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, fam.transparentWall.get(), 6)
                    .m_126130_("BBB").m_126130_("BBB").m_126127_('B', fam.transparentBlock.get())
                    .m_126132_(RecipeProvider.m_176602_(fam.transparentBlock.get()), RecipeProvider.m_125977_(fam.transparentBlock.get()))
                    .m_176498_(pWriter);
        }

        // Reinforced Glass Pane
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, Heavy_bunker.REINFORCED_GLASS_PANE.get(), 16)
                .m_126130_("GGG").m_126130_("GGG").m_126127_('G', Heavy_bunker.REINFORCED_GLASS.get())
                .m_126132_(RecipeProvider.m_176602_(Heavy_bunker.REINFORCED_GLASS.get()), RecipeProvider.m_125977_(Heavy_bunker.REINFORCED_GLASS.get()))
                .m_176498_(pWriter);

        // Reinforced Tinted Glass Pane
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, Heavy_bunker.REINFORCED_TINTED_GLASS_PANE.get(), 16)
                .m_126130_("GGG").m_126130_("GGG").m_126127_('G', Heavy_bunker.REINFORCED_TINTED_GLASS.get())
                .m_126132_(RecipeProvider.m_176602_(Heavy_bunker.REINFORCED_TINTED_GLASS.get()), RecipeProvider.m_125977_(Heavy_bunker.REINFORCED_TINTED_GLASS.get()))
                .m_176498_(pWriter);

        // Reinforced Glass — 4 Obsidian + 4 Glass + 1 Iron Block
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, Heavy_bunker.REINFORCED_GLASS.get(), 4)
                .m_126130_("OGO").m_126130_("GIG").m_126130_("OGO")
                .m_126127_('G', Blocks.f_50058_).m_126127_('O', Blocks.f_50080_).m_126127_('I', Blocks.f_50075_)
                .m_126132_(RecipeProvider.m_176602_(Blocks.f_50058_), RecipeProvider.m_125977_(Blocks.f_50058_))
                .m_176498_(pWriter);

        // Reinforced Tinted Glass — 4 Obsidian + 4 Tinted Glass + 1 Iron Block
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, Heavy_bunker.REINFORCED_TINTED_GLASS.get(), 4)
                .m_126130_("OGO").m_126130_("GIG").m_126130_("OGO")
                .m_126127_('G', Blocks.f_152498_).m_126127_('O', Blocks.f_50080_).m_126127_('I', Blocks.f_50075_)
                .m_126132_(RecipeProvider.m_176602_(Blocks.f_152498_), RecipeProvider.m_125977_(Blocks.f_152498_))
                .m_176498_(pWriter);

        // Stained Glass Families
        for (StainedGlassFamily fam : Heavy_bunker.STAINED_GLASS_FAMILIES.values()) {
            // Block — 4 Obsidian + 4 Stained Glass + 1 Iron Block
            ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, fam.block.get(), 4)
                    .m_126130_("OGO").m_126130_("GIG").m_126130_("OGO")
                    .m_126127_('G', fam.baseGlassBlock).m_126127_('O', Blocks.f_50080_).m_126127_('I', Blocks.f_50075_)
                    .m_126132_(RecipeProvider.m_176602_(fam.baseGlassBlock), RecipeProvider.m_125977_(fam.baseGlassBlock))
                    .m_176498_(pWriter);

            // Pane
            ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, fam.pane.get(), 16)
                    .m_126130_("GGG").m_126130_("GGG").m_126127_('G', fam.block.get())
                    .m_126132_(RecipeProvider.m_176602_(fam.block.get()), RecipeProvider.m_125977_(fam.block.get()))
                    .m_176498_(pWriter);
        }

        // Repair Axe — 3 Heavy Cobblestone + 2 Sticks
        ShapedRecipeBuilder.m_246608_(RecipeCategory.TOOLS, Heavy_bunker.REPAIR_AXE.get(), 1)
                .m_126130_("CC ").m_126130_("CS ").m_126130_(" S ")
                .m_126127_('C', Heavy_bunker.COBBLESTONE.block.get()).m_126127_('S', Items.f_42398_)
                .m_126132_(RecipeProvider.m_176602_(Heavy_bunker.COBBLESTONE.block.get()), RecipeProvider.m_125977_(Heavy_bunker.COBBLESTONE.block.get()))
                .m_176498_(pWriter);

        // Bunker Core — 4 Obsidian + 2 Eyes + 2 Redstone Blocks + 1 Heavy Cobblestone
        ShapedRecipeBuilder.m_246608_(RecipeCategory.REDSTONE, Heavy_bunker.BUNKER_CORE.get(), 1)
                .m_126130_("OEO").m_126130_("RBR").m_126130_("OEO")
                .m_126127_('O', Blocks.f_50080_).m_126127_('E', Items.f_42545_)
                .m_126127_('R', Items.f_42153_).m_126127_('B', Heavy_bunker.COBBLESTONE.block.get())
                .m_126132_(RecipeProvider.m_176602_(Heavy_bunker.COBBLESTONE.block.get()), RecipeProvider.m_125977_(Heavy_bunker.COBBLESTONE.block.get()))
                .m_176498_(pWriter);

        // Repair Node — 4 Iron + 3 Redstone + 1 Heavy Cobblestone + 1 Chest
        ShapedRecipeBuilder.m_246608_(RecipeCategory.REDSTONE, Heavy_bunker.REPAIR_NODE.get(), 1)
                .m_126130_("IRI").m_126130_("RBR").m_126130_("ICI")
                .m_126127_('I', Items.f_42416_).m_126127_('R', Items.f_42451_)
                .m_126127_('B', Heavy_bunker.COBBLESTONE.block.get()).m_126127_('C', Blocks.f_50087_)
                .m_126132_(RecipeProvider.m_176602_(Heavy_bunker.COBBLESTONE.block.get()), RecipeProvider.m_125977_(Heavy_bunker.COBBLESTONE.block.get()))
                .m_176498_(pWriter);

        // Resonance Hammer — 3 Iron + Stick + Heavy Cobblestone
        ShapedRecipeBuilder.m_246608_(RecipeCategory.TOOLS, Heavy_bunker.RESONANCE_HAMMER.get(), 1)
                .m_126130_("III").m_126130_(" B ").m_126130_(" S ")
                .m_126127_('I', Items.f_42416_).m_126127_('B', Heavy_bunker.COBBLESTONE.block.get()).m_126127_('S', Items.f_42398_)
                .m_126132_(RecipeProvider.m_176602_(Heavy_bunker.COBBLESTONE.block.get()), RecipeProvider.m_125977_(Heavy_bunker.COBBLESTONE.block.get()))
                .m_176498_(pWriter);

        // Siege Manual — Paper + Redstone + Book
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, Heavy_bunker.SIEGE_MANUAL.get(), 1)
                .m_126130_(" P ").m_126130_("RBR").m_126130_(" P ")
                .m_126127_('P', Items.f_42516_).m_126127_('R', Items.f_42451_).m_126127_('B', Items.f_42517_)
                .m_126132_(RecipeProvider.m_176602_(Items.f_42517_), RecipeProvider.m_125977_(Items.f_42517_))
                .m_176498_(pWriter);
    }
}
