// Stand-in for Minecraft's SynchedEntityData: the values an entity defines for its data keys.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        values.put(key, value);
    }

    /** get; the key must have been defined */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Data key not defined for this entity");
        return (T) values.get(key);
    }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        values.put(key, value);
    }
}
