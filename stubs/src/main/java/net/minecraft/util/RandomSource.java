// Stand-in for Minecraft's RandomSource, deterministic for a given seed.
package net.minecraft.util;

import java.util.Random;

/**
 * Only two methods here; Minecraft's RandomSource has many more.
 */
public interface RandomSource {
    int m_188503_(int bound);

    float m_188501_();

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            public float m_188501_() {
                return random.nextFloat();
            }
        };
    }
}
