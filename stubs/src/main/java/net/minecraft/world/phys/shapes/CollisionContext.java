// Stand-in for Minecraft's CollisionContext, so the mods can run here.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    /** The context of no entity in particular. */
    CollisionContext EMPTY = new CollisionContext() {
    };
}
