// Stand-in for Minecraft's ResourceLocation, so the mods can run here.
package net.minecraft.resources;

import javax.annotation.Nullable;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        if (!isValid(namespace, "abcdefghijklmnopqrstuvwxyz0123456789_-.") || !isValid(path, "abcdefghijklmnopqrstuvwxyz0123456789_-./")) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in resource location: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String id) {
        // An empty namespace, as in ":stone", is rejected here, while the game reads it as
        // minecraft.
        this(id.indexOf(':') >= 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    private static boolean isValid(String s, String allowed) {
        if (s.isEmpty() && allowed.indexOf('/') < 0) return false;
        for (char c : s.toCharArray()) {
            if (allowed.indexOf(c) < 0) return false;
        }
        return true;
    }

    /** Parses "ns:path" (namespace minecraft when absent); null when it is not a valid id. */
    @Nullable
    public static ResourceLocation m_135820_(String id) {
        try {
            return new ResourceLocation(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        // Ids are ordered by the full namespace:path text, while the game compares paths first,
        // then namespaces.
        return toString().compareTo(o.toString());
    }
}
