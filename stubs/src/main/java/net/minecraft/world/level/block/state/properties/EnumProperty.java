// Stand-in for Minecraft's EnumProperty, so the mods can run here.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.List;

public class EnumProperty<E extends Enum<E>> extends Property<E> {
    private EnumProperty(String name, List<E> values) {
        super(name, values);
    }

    @SafeVarargs
    public static <E extends Enum<E>> EnumProperty<E> of(String name, E... values) {
        // Values are not checked for duplicate names, which Minecraft's EnumProperty refuses.
        return new EnumProperty<>(name, Arrays.asList(values));
    }

    public static <E extends Enum<E>> EnumProperty<E> of(String name, Class<E> type) {
        return of(name, type.getEnumConstants());
    }
}
