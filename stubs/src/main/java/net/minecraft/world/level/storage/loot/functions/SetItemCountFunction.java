// Stand-in for Minecraft's SetItemCountFunction: sets the stack's count from a number provider.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction {
    public static LootItemFunction.Builder m_165412_(NumberProvider count) {
        return () -> (stack, context) -> {
            // The count is set unclamped; Minecraft's set_count clamps it between zero and the
            // item's stack size limit.
            stack.m_41764_(count.getInt(context));
            return stack;
        };
    }

    /** A set count that applies only when its condition holds, as block loot writes it. */
    public record Conditional(NumberProvider count, LootItemCondition condition) implements LootItemFunction {
        @Override
        public ItemStack apply(ItemStack stack, LootContext context) {
            if (condition.test(context)) stack.m_41764_(count.getInt(context));
            return stack;
        }

        @Override
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:set_count");
            json.add("count", count.toJson());
            JsonArray conditions = new JsonArray();
            conditions.add(condition.toJson());
            json.add("conditions", conditions);
            return json;
        }
    }
}
