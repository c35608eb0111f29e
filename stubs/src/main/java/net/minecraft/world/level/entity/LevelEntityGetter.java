// Stand-in for Minecraft's LevelEntityGetter, so the mods can run here.
package net.minecraft.world.level.entity;

public interface LevelEntityGetter<T> {
    /** getAll */
    Iterable<T> m_142273_();
}
