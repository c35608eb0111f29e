// Stand-in for Minecraft's IntegerProperty, so the mods can run here.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    private IntegerProperty(String name, List<Integer> values) {
        super(name, values);
    }

    /** create: every whole number from min to max */
    public static IntegerProperty m_61631_(String name, int min, int max) {
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max + " for " + name);
        return new IntegerProperty(name, IntStream.rangeClosed(min, max).boxed().toList());
    }
}
