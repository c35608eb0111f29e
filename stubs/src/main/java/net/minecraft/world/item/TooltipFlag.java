// Stand-in for Minecraft's TooltipFlag: plain or advanced tooltips.
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL
}
