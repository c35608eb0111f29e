// Stand-in for Forge's IForgeRegistry: names to values both ways, a repeated name refused.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    ResourceLocation getRegistryName();

    @Nullable
    ResourceLocation getKey(T value);

    @Nullable
    T getValue(ResourceLocation key);

    boolean containsKey(ResourceLocation key);

    Set<ResourceLocation> getKeys();

    Collection<T> getValues();

    void register(ResourceLocation key, T value);

    static <T> IForgeRegistry<T> create(ResourceLocation name) {
        return new IForgeRegistry<>() {
            private final Map<ResourceLocation, T> byKey = new LinkedHashMap<>();
            private final Map<T, ResourceLocation> byValue = new java.util.IdentityHashMap<>();

            public ResourceLocation getRegistryName() {
                return name;
            }

            public ResourceLocation getKey(T value) {
                return byValue.get(value);
            }

            // A missing key gives null here, while Forge's block and item registries give their
            // default value, air.
            public T getValue(ResourceLocation key) {
                return byKey.get(key);
            }

            public boolean containsKey(ResourceLocation key) {
                return byKey.containsKey(key);
            }

            // This set is the live key view, while Forge returns an unmodifiable set.
            public Set<ResourceLocation> getKeys() {
                return byKey.keySet();
            }

            public Collection<T> getValues() {
                return byKey.values();
            }

            public void register(ResourceLocation key, T value) {
                if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
                if (byValue.containsKey(value)) throw new IllegalStateException("Value registered twice: " + key + " in " + name);
                byKey.put(key, value);
                byValue.put(value, key);
            }
        };
    }
}
