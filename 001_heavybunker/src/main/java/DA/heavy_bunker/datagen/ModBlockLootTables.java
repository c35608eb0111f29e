/*
 * Generates block loot tables. Heavy family blocks and variants, the reinforced and stained glass,
 * apocalypse blocks, props, bunker core and repair node are passed to m_245724_. Slabs get a table
 * built by m_247233_, and emergency foam gets m_246386_(). getKnownBlocks hands the base provider
 * every entry of Heavy_bunker.BLOCKS, so a registered block left out of m_245660_ makes generation
 * fail.
 */
package DA.heavy_bunker.datagen;

import DA.heavy_bunker.Heavy_bunker;
import DA.heavy_bunker.StainedGlassFamily;

import java.util.List;
import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockLootTables extends BlockLootSubProvider {

    public ModBlockLootTables() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        // Heavy blocks and all their variants (including slabs)
        for (Heavy_bunker.HeavyBlockFamily fam : Heavy_bunker.FAMILIES) {
            m_245724_(fam.block.get());
            m_245724_(fam.stair.get());
            m_245724_(fam.wall.get());
            // The slab is the only family variant given its own table builder, built per block;
            // every other variant goes through m_245724_.
            m_246481_(fam.slab.get(), block -> m_247233_(block));
            m_245724_(fam.transparentBlock.get());
            m_245724_(fam.transparentPane.get());
            m_245724_(fam.transparentStair.get());
            m_245724_(fam.transparentWall.get());
        }

        // Transparent glass panes
        m_245724_(Heavy_bunker.REINFORCED_GLASS_PANE.get());
        m_245724_(Heavy_bunker.REINFORCED_TINTED_GLASS_PANE.get());

        // Transparent glass blocks
        m_245724_(Heavy_bunker.REINFORCED_GLASS.get());
        m_245724_(Heavy_bunker.REINFORCED_TINTED_GLASS.get());

        // Stained glass variants
        for (StainedGlassFamily fam : Heavy_bunker.STAINED_GLASS_FAMILIES.values()) {
            m_245724_(fam.block.get());
            m_245724_(fam.pane.get());
        }

        // The apocalypse blocks and the props are known blocks too, so they drop themselves.
        Heavy_bunker.APOCALYPSE_BLOCKS.values().forEach(block -> m_245724_(block.get()));
        List.of(Heavy_bunker.POST_APOCALYPTIC_BARREL, Heavy_bunker.POST_APOCALYPTIC_ROAD_BORDER, Heavy_bunker.RUINED_CAR_01,
                Heavy_bunker.RUINED_CAR_02, Heavy_bunker.RUINED_CAR_03, Heavy_bunker.RUINED_CAR_04).forEach(block -> m_245724_(block.get()));

        m_245724_(Heavy_bunker.BUNKER_CORE.get());
        m_245724_(Heavy_bunker.REPAIR_NODE.get());
        // Emergency foam is the one block paired with m_246386_() rather than m_245724_.
        m_247577_(Heavy_bunker.EMERGENCY_FOAM.get(), m_246386_());
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The method reference turns the stream into an Iterable whose iterator can only be taken
        // once. Each call to getKnownBlocks builds a fresh stream, but iterating the same returned
        // value twice fails.
        return Heavy_bunker.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
