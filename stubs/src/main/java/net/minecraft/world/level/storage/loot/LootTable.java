// Stand-in for Minecraft's LootTable: pools rolled into ItemStacks; Forge lets pools be added.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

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
}
