// Stand-in for Minecraft's UniformGenerator: a whole number drawn evenly from [min, max].
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(min, max);
    }

    @Override
    public int getInt(LootContext context) {
        int lo = (int) Math.floor(min);
        int hi = (int) Math.floor(max);
        return lo >= hi ? lo : lo + context.m_230907_().m_188503_(hi - lo + 1);
    }
}
