// Stand-in for Minecraft's RenderSystem, so the mods can run here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

import org.joml.Matrix4f;

public final class RenderSystem {
    private static final Matrix4f projection = new Matrix4f();
    private static ShaderInstance shader;
    /** The draw state the calls below set. */
    public static boolean blend, depthTest = true, depthMask = true;
    public static float lineWidth = 1.0F;

    private RenderSystem() {
    }

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier.get();
    }

    /**
     * These setters only store the value in a field; Minecraft's RenderSystem instead passes each
     * change to OpenGL on the render thread.
     */
    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void depthMask(boolean mask) {
        depthMask = mask;
    }

    public static void lineWidth(float width) {
        lineWidth = width;
    }

    public static ShaderInstance getShader() {
        return shader;
    }

    public static Matrix4f getProjectionMatrix() {
        return projection;
    }
}
