// Stand-in for Minecraft's ResourceKey, so the mods can run here.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> create(ResourceLocation registry, ResourceLocation location) {
        return new ResourceKey<>(registry, location);
    }

    public ResourceLocation m_135782_() {
        return location;
    }
}
