// Stand-in for Minecraft's Holder, so the mods can run here.
package net.minecraft.core;

public interface Holder<T> {
    /** value */
    T m_203334_();
}
