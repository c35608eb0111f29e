// Stand-in for Minecraft's LootPool: rolls weighted entries a number of times.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final List<LootPoolEntryContainer> entries;
    private final NumberProvider rolls;

    LootPool(List<LootPoolEntryContainer> entries, NumberProvider rolls) {
        this.entries = List.copyOf(entries);
        this.rolls = rolls;
    }

    public List<LootPoolEntryContainer> getEntries() {
        return entries;
    }

    public NumberProvider getRolls() {
        return rolls;
    }

    /** Each roll picks one entry among those whose conditions pass, by weight. */
    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        // The roll count comes from rolls alone; Minecraft adds bonus rolls scaled by luck, and
        // its pools also have their own conditions and functions, which this stub lacks.
        int count = rolls.getInt(context);
        for (int i = 0; i < count; i++) {
            List<LootPoolSingletonContainer> usable = new ArrayList<>();
            int total = 0;
            for (LootPoolEntryContainer entry : entries) {
                // Composite entries are skipped rather than expanded into their children as
                // Minecraft does.
                if (entry instanceof LootPoolSingletonContainer single && entry.canRun(context) && single.getWeight() > 0) {
                    usable.add(single);
                    total += single.getWeight();
                }
            }
            if (total == 0) continue;
            int pick = context.m_230907_().m_188503_(total);
            for (LootPoolSingletonContainer entry : usable) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    entry.createItemStacks(output, context);
                    break;
                }
            }
        }
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("rolls", rolls.toJson());
        JsonArray array = new JsonArray();
        entries.forEach(entry -> array.add(entry.toJson()));
        json.add("entries", array);
        return json;
    }

    public static Builder m_79043_() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.m_165692_(1.0F);

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.m_7512_());
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(entries, rolls);
        }
    }
}
