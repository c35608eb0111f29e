// Stand-in for Forge's DeferredRegister: entries are created when their registry event fires.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final Map<String, RegistryObject<T>> byName = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(ForgeRegistries.forName(key.m_135782_()), modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // Forge refuses names added after the registry event has fired; this stub accepts them,
        // and only a later RegisterEvent would create them.
        if (byName.containsKey(name)) throw new IllegalArgumentException("Duplicate registration " + name);
        RegistryObject<T> object = new RegistryObject<>(new ResourceLocation(modid, name));
        byName.put(name, object);
        entries.put(object, supplier);
        return (RegistryObject<I>) object;
    }

    /**
     * Forge throws when a second bus is given; here each call adds one more listener, so one
     * RegisterEvent reaching both would register every entry twice and the registry would throw.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry() != registry) return;
            entries.forEach((object, supplier) -> {
                T value = supplier.get();
                registry.register(object.getId(), value);
                object.value = value;
            });
        });
    }

    public Collection<RegistryObject<T>> getEntries() {
        return Collections.unmodifiableSet(entries.keySet());
    }
}
