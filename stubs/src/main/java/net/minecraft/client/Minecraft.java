// Stand-in for Minecraft's client, so the mods can run here.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final ResourceManager resourceManager = new ResourceManager();
    /** The screen open now, or null. */
    public Screen f_91080_;
    /** The client's player and the level it is in; null before a world is joined. */
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    private final RenderBuffers renderBuffers = new RenderBuffers();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** renderBuffers */
    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    /** getResourceManager */
    public ResourceManager m_91098_() {
        return resourceManager;
    }
}
