// Stand-in for Minecraft's ShaderInstance, so the mods can run here.
package net.minecraft.client.renderer;

public class ShaderInstance {
    public final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }
}
