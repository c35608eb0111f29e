// Stand-in for Minecraft's InteractionHand, so the mods can run here.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
