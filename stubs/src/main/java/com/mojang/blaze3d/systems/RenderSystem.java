// Stand-in for Minecraft's RenderSystem, so the mods can run here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

import org.joml.Matrix4f;

public final class RenderSystem {
    private static final Matrix4f projection = new Matrix4f();
    private static ShaderInstance shader;

    private RenderSystem() {
    }

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier.get();
    }

    public static ShaderInstance getShader() {
        return shader;
    }

    public static Matrix4f getProjectionMatrix() {
        return projection;
    }
}
