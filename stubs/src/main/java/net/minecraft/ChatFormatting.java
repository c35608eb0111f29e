// Stand-in for Minecraft's ChatFormatting: the text colours the mods use.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN, DARK_AQUA, DARK_RED, GOLD, GRAY, DARK_GRAY, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE
}
