// Stand-in for Minecraft's VertexConsumer, so the mods can run here.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** vertex: one whole vertex at once. */
    void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha,
                 float u, float v, int overlay, int light, float normalX, float normalY, float normalZ);
}
