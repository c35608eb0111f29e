// Stand-in for Minecraft's BlockLootSubProvider: a loot table for each known block, none missing, none extra.
package net.minecraft.data.loot;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Set<Item> explosionResistant;
    private final Map<ResourceLocation, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * The enabled feature set is dropped here, while the game's provider keeps it and skips blocks
     * not enabled in it when checking tables.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.explosionResistant = explosionResistant;
    }

    /** generate: adds the tables */
    protected abstract void m_245660_();

    protected abstract Iterable<Block> getKnownBlocks();

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        Set<ResourceLocation> known = new HashSet<>();
        for (Block block : getKnownBlocks()) {
            // The id is blocks/ plus the registry path, where the game uses each block's own loot
            // table id and skips blocks whose table is the empty one.
            ResourceLocation id = tableId(block);
            known.add(id);
            LootTable.Builder table = map.get(id);
            if (table == null) throw new IllegalStateException("Missing loot table '" + id + "' for '" + ForgeRegistries.BLOCKS.getKey(block) + "'");
            output.accept(id, table);
        }
        map.keySet().removeAll(known);
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    private static ResourceLocation tableId(Block block) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(key.m_135827_(), "blocks/" + key.m_135815_());
    }

    /** dropSelf: one of the block's item, unless the blast destroys it */
    protected void m_245724_(Block block) {
        LootItem.Builder entry = LootItem.m_79579_(block);
        if (!explosionResistant.contains(block.m_5456_())) entry.m_79080_(new ExplosionCondition());
        m_247577_(block, new LootTable.Builder().withPool(LootPool.m_79043_().m_79076_(entry)));
    }

    /** add: the table the factory makes for the block */
    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) {
        m_247577_(block, factory.apply(block));
    }

    /** add */
    protected void m_247577_(Block block, LootTable.Builder table) {
        map.put(tableId(block), table);
    }

    /** createSlabItemTable: one slab, two from a double slab */
    protected LootTable.Builder m_247233_(Block slab) {
        // Unlike the game's slab table, this entry gets no explosion decay.
        LootItem.Builder entry = LootItem.m_79579_(slab)
                .m_79078_(() -> new SetItemCountFunction.Conditional(ConstantValue.m_165692_(2.0F), new LootItemBlockStatePropertyCondition(slab, "type", "double")));
        return new LootTable.Builder().withPool(LootPool.m_79043_().m_79076_(entry));
    }

    /** noDrop: a table without pools */
    protected static LootTable.Builder m_246386_() {
        return new LootTable.Builder();
    }
}
