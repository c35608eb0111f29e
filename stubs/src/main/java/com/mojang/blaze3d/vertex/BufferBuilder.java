// Stand-in for Minecraft's BufferBuilder, so the mods can run here.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Records every vertex it is given, between begin and end. */
public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, float red, float green, float blue, float alpha,
                         float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
    }

    public record RenderedBuffer(VertexFormat.Mode mode, List<Vertex> vertices) {
    }

    public final List<Vertex> vertices = new ArrayList<>();
    private VertexFormat.Mode mode;

    /**
     * The capacity is ignored here; Minecraft's BufferBuilder allocates a native byte buffer sized
     * from it, which grows as vertices are added.
     */
    public BufferBuilder(int capacity) {
    }

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (this.mode != null) throw new IllegalStateException("Already building!");
        this.mode = mode;
        vertices.clear();
    }

    @Override
    public void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha,
                        float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
        if (mode == null) throw new IllegalStateException("Not building!");
        vertices.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, overlay, light, normalX, normalY, normalZ));
    }

    /** end */
    public RenderedBuffer m_231175_() {
        if (mode == null) throw new IllegalStateException("Not building!");
        if (mode == VertexFormat.Mode.QUADS && vertices.size() % 4 != 0) {
            throw new IllegalStateException("Quads need four vertices each, got " + vertices.size());
        }
        RenderedBuffer buffer = new RenderedBuffer(mode, List.copyOf(vertices));
        mode = null;
        return buffer;
    }
}
