// Stand-in for Minecraft's ExplosionCondition: the drop survives the explosion that broke the block.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootContext;

public record ExplosionCondition() implements LootItemCondition {
    /** A roll here has no explosion, so the drop always survives. */
    @Override
    public boolean test(LootContext context) {
        return true;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:survives_explosion");
        return json;
    }
}
