// Stand-in for Minecraft's LootItemBlockStatePropertyCondition: the broken block's state has a property value.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public record LootItemBlockStatePropertyCondition(Block block, String property, String value) implements LootItemCondition {
    /** A roll here carries no block state, so the condition does not hold. */
    @Override
    public boolean test(LootContext context) {
        return false;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:block_state_property");
        json.addProperty("block", ForgeRegistries.BLOCKS.getKey(block).toString());
        JsonObject properties = new JsonObject();
        properties.addProperty(property, value);
        json.add("properties", properties);
        return json;
    }
}
