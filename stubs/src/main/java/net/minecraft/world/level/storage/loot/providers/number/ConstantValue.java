// Stand-in for Minecraft's ConstantValue number provider.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Unlike Minecraft's ConstantValue, this stub has no getFloat.
 */
public record ConstantValue(float value) implements NumberProvider {
    public static ConstantValue m_165692_(float value) {
        return new ConstantValue(value);
    }

    @Override
    public int getInt(LootContext context) {
        return Math.round(value);
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(value);
    }
}
