// Stand-in for Minecraft's CompoundTag: typed values by key, so the mods can run here.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {
    public static final int TAG_BYTE = 1, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6, TAG_STRING = 8, TAG_COMPOUND = 10, TAG_ANY_NUMERIC = 99;

    private final Map<String, Object> values = new LinkedHashMap<>();

    private static int typeOf(Object v) {
        if (v instanceof Byte) return TAG_BYTE;
        if (v instanceof Integer) return TAG_INT;
        if (v instanceof Long) return TAG_LONG;
        if (v instanceof Float) return TAG_FLOAT;
        if (v instanceof Double) return TAG_DOUBLE;
        if (v instanceof String) return TAG_STRING;
        return TAG_COMPOUND;
    }

    /** contains(key, type); type 99 matches any number. */
    public boolean m_128425_(String key, int type) {
        Object v = values.get(key);
        if (v == null) return false;
        int t = typeOf(v);
        return t == type || type == TAG_ANY_NUMERIC && v instanceof Number;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public Set<String> m_128431_() {
        return values.keySet();
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128344_(String key, byte value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128365_(String key, CompoundTag value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public byte m_128445_(String key) {
        return values.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    public boolean m_128456_() {
        return values.isEmpty();
    }

    /** Copies every value of the other tag into this one, compounds deeply. */
    public CompoundTag merge(CompoundTag other) {
        // A nested compound replaces the one under the same key, where the game's merge merges it
        // into an existing compound instead.
        other.values.forEach((k, v) -> values.put(k, v instanceof CompoundTag t ? t.m_6426_() : v));
        return this;
    }

    /** Deep copy. */
    public CompoundTag m_6426_() {
        return new CompoundTag().merge(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && t.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // This prints the map as k=v pairs in insertion order, not the game's SNBT text.
        return values.toString();
    }
}
