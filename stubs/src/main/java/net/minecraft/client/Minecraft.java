// Stand-in for Minecraft's client, so the mods can run here.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final ResourceManager resourceManager = new ResourceManager();
    /** The screen open now, or null. */
    public Screen f_91080_;

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** getResourceManager */
    public ResourceManager m_91098_() {
        return resourceManager;
    }
}
