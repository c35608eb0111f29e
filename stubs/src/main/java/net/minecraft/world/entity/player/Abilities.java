// Stand-in for Minecraft's player Abilities, so the mods can run here.
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild: creative mode, nothing is used up */
    public boolean f_35937_;
}
