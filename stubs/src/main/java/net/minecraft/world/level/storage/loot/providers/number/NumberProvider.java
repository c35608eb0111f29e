// Stand-in for Minecraft's NumberProvider, so the mods can run here.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    int getInt(LootContext context);

    /** The number as loot-table JSON, for the providers that have one. */
    default JsonElement toJson() {
        throw new UnsupportedOperationException("No JSON form for " + this);
    }
}
