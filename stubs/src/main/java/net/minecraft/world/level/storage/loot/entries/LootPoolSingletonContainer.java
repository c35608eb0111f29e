// Stand-in for Minecraft's LootPoolSingletonContainer: one weighted entry whose stacks pass through its functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final int weight;
    protected final int quality;
    protected final LootItemFunction[] functions;

    protected LootPoolSingletonContainer(int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions) {
        super(conditions);
        this.weight = weight;
        this.quality = quality;
        this.functions = functions;
    }

    /**
     * Gives the bare weight; Minecraft adds quality times luck and floors the result at zero,
     * while quality is not read in this stub.
     */
    public int getWeight() {
        return weight;
    }

    /** Rolls this entry: each stack it creates goes through every function, in order. */
    public void createItemStacks(Consumer<ItemStack> output, LootContext context) {
        m_6948_(stack -> {
            ItemStack result = stack;
            for (LootItemFunction function : functions) result = function.apply(result, context);
            output.accept(result);
        }, context);
    }

    protected abstract void m_6948_(Consumer<ItemStack> output, LootContext context);

    @Override
    public JsonObject toJson() {
        JsonObject json = super.toJson();
        if (weight != 1) json.addProperty("weight", weight);
        JsonArray array = new JsonArray();
        for (LootItemFunction function : functions) array.add(function.toJson());
        if (functions.length > 0) json.add("functions", array);
        return json;
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected int f_79702_ = 1;
        protected int f_79703_ = 0;
        private final List<LootItemFunction> functions = new ArrayList<>();

        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return m_6897_();
        }

        protected LootItemFunction[] m_79706_() {
            return functions.toArray(new LootItemFunction[0]);
        }

        public T m_79707_(int weight) {
            this.f_79702_ = weight;
            return m_6897_();
        }
    }
}
