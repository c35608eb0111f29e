// Stand-in for Minecraft's LootItemCondition: a test on the loot context.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    /** The condition as loot-table JSON, for the conditions that have one. */
    default JsonObject toJson() {
        throw new UnsupportedOperationException("No JSON form for " + this);
    }
}
