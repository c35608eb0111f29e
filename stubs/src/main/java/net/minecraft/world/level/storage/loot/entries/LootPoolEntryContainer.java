// Stand-in for Minecraft's LootPoolEntryContainer: an entry of a pool, kept when its conditions pass.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final LootItemCondition[] conditions;

    protected LootPoolEntryContainer(LootItemCondition[] conditions) {
        this.conditions = conditions;
    }

    public boolean canRun(LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) return false;
        }
        return true;
    }

    public abstract LootPoolEntryType m_6751_();

    /** The entry as loot-table JSON: its type and conditions. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", m_6751_().name());
        JsonArray array = new JsonArray();
        for (LootItemCondition condition : conditions) array.add(condition.toJson());
        if (conditions.length > 0) json.add("conditions", array);
        return json;
    }

    public abstract static class Builder<T extends Builder<T>> {
        private final List<LootItemCondition> conditions = new ArrayList<>();

        protected abstract T m_6897_();

        public T m_79080_(LootItemCondition condition) {
            conditions.add(condition);
            return m_6897_();
        }

        protected LootItemCondition[] m_79651_() {
            return conditions.toArray(new LootItemCondition[0]);
        }

        public abstract LootPoolEntryContainer m_7512_();
    }
}
