// Stand-in for Minecraft's Screen, so the mods can run here.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    protected Screen() {
    }
}
