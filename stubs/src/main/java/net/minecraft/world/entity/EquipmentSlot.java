// Stand-in for Minecraft's EquipmentSlot, so the mods can run here.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND,
    OFFHAND
}
