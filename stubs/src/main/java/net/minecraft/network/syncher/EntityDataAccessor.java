// Stand-in for Minecraft's EntityDataAccessor: the key of one value of an entity's synched data.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
