// Stand-in for Minecraft's LootContext: the random source a roll draws from.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;

public class LootContext {
    private final RandomSource random;

    public LootContext(RandomSource random) {
        this.random = random;
    }

    public RandomSource m_230907_() {
        return random;
    }
}
