// Stand-in for Forge's RegisterEvent, fired on each mod bus once per registry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public ResourceLocation getRegistryKey() {
        return registry.getRegistryName();
    }

    public IForgeRegistry<?> getRegistry() {
        return registry;
    }
}
