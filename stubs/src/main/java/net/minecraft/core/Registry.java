// Stand-in for Minecraft's Registry type, used here only as the type of registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
