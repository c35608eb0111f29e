// Stand-in for Minecraft's VertexBuffer, so the mods can run here.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.ShaderInstance;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Keeps the uploaded vertices; a draw is recorded with them moved by the matrices given. */
public class VertexBuffer implements AutoCloseable {
    public enum Usage {
        STATIC
    }

    /** One draw: the shader it used and the vertices as placed by the model-view and projection. */
    public record Draw(String shader, List<BufferBuilder.Vertex> vertices) {
    }

    /** Buffers not yet closed, and every draw made, in order. */
    public static final List<VertexBuffer> OPEN = new ArrayList<>();
    public static final List<Draw> DRAWS = new ArrayList<>();
    private static VertexBuffer bound;

    private List<BufferBuilder.Vertex> vertices = List.of();
    private boolean closed;

    public VertexBuffer(Usage usage) {
        OPEN.add(this);
    }

    /** bind */
    public void m_85921_() {
        if (closed) throw new IllegalStateException("Buffer is closed");
        bound = this;
    }

    /** unbind */
    public static void m_85931_() {
        bound = null;
    }

    /** upload */
    public void m_231221_(BufferBuilder.RenderedBuffer buffer) {
        checkBound();
        vertices = buffer.vertices();
    }

    /** drawWithShader */
    public void m_253207_(Matrix4f modelView, Matrix4f projection, ShaderInstance shader) {
        checkBound();
        if (shader == null) throw new IllegalStateException("No shader set");
        Matrix4f m = new Matrix4f(projection).mul(modelView);
        Matrix3f n = m.normal(new Matrix3f());
        List<BufferBuilder.Vertex> placed = new ArrayList<>();
        for (BufferBuilder.Vertex v : vertices) {
            Vector3f p = m.transformPosition(v.x(), v.y(), v.z(), new Vector3f());
            Vector3f q = n.transform(v.normalX(), v.normalY(), v.normalZ(), new Vector3f()).normalize();
            placed.add(new BufferBuilder.Vertex(p.x, p.y, p.z, v.red(), v.green(), v.blue(), v.alpha(),
                    v.u(), v.v(), v.overlay(), v.light(), q.x, q.y, q.z));
        }
        DRAWS.add(new Draw(shader.name, placed));
    }

    private void checkBound() {
        if (bound != this) throw new IllegalStateException("Buffer is not bound");
    }

    @Override
    public void close() {
        closed = true;
        OPEN.remove(this);
        if (bound == this) bound = null;
    }
}
