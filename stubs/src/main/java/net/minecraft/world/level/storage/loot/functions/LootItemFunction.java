// Stand-in for Minecraft's LootItemFunction: changes a rolled stack.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;

import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    /** The function as loot-table JSON, for the functions that have one. */
    default JsonObject toJson() {
        throw new UnsupportedOperationException("No JSON form for " + this);
    }

    interface Builder {
        LootItemFunction m_7453_();
    }
}
