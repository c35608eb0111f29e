// Stand-in for Minecraft's StateDefinition: every state of a block, one per combination of its property values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    final Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();

    /** any: the first state */
    public S m_61090_() {
        return states.values().iterator().next();
    }

    public List<S> getPossibleStates() {
        return List.copyOf(states.values());
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... added) {
            for (Property<?> p : added) {
                // Only a repeated name is refused; Minecraft's add also refuses names that are not
                // lower-case letters, digits or underscores, and properties with fewer than two
                // values.
                if (properties.stream().anyMatch(q -> q.getName().equals(p.getName()))) throw new IllegalArgumentException(owner + " has property: " + p.getName());
                properties.add(p);
            }
            return this;
        }

        @SuppressWarnings("unchecked")
        public StateDefinition<O, S> build() {
            StateDefinition<O, S> definition = new StateDefinition<>();
            List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>(List.of(new LinkedHashMap<>()));
            // States combine properties in the order add got them, so that order decides which
            // state m_61090_ returns first; Minecraft sorts the properties by name.
            for (Property<?> p : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> combo : combos) {
                    for (Comparable<?> value : p.getPossibleValues()) {
                        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(combo);
                        values.put(p, value);
                        next.add(values);
                    }
                }
                combos = next;
            }
            for (Map<Property<?>, Comparable<?>> values : combos) {
                definition.states.put(values, (S) new BlockState((Block) owner, values, (StateDefinition<Block, BlockState>) definition));
            }
            return definition;
        }
    }
}
