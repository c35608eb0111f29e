// Stand-in for Minecraft's LootTable: pools rolled into ItemStacks; Forge lets pools be added.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools;

    public LootTable(List<LootPool> pools) {
        this.pools = new ArrayList<>(pools);
    }

    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    public List<LootPool> getPools() {
        return pools;
    }

    public List<ItemStack> getRandomItems(LootContext context) {
        List<ItemStack> stacks = new ArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(stacks::add, context);
        return stacks;
    }

    /** The table as loot-table JSON of the given type; a table without pools has none listed. */
    public JsonObject toJson(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        JsonArray array = new JsonArray();
        pools.forEach(pool -> array.add(pool.toJson()));
        if (!pools.isEmpty()) json.add("pools", array);
        return json;
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.m_79082_());
            return this;
        }

        public LootTable build() {
            return new LootTable(pools);
        }
    }
}
