// Stand-in for Minecraft's ResourceManager, so the mods can run here.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/** Reads assets/<namespace>/<path> from the classpath. */
public class ResourceManager {
    /** getResource */
    public Optional<Resource> m_213713_(ResourceLocation location) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ResourceManager.class.getClassLoader();
        URL url = loader.getResource("assets/" + location.m_135827_() + "/" + location.m_135815_());
        return Optional.ofNullable(url).map(Resource::new);
    }
}
