package com.example.sbwmeshloader.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * One bone's Bedrock poly_mesh, as quads: a triangle becomes a quad with its last vertex repeated.
 * Positions are kept in block units relative to the bone's pivot, because the bone's own
 * transform is applied before drawing. The mesh can also be kept in a vertex buffer, baked for one
 * light value.
 */
@OnlyIn(Dist.CLIENT)
public class PolyMesh {
    /** Per emitted vertex: x, y, z, u, v, nx, ny, nz. */
    private static final int STRIDE = 8;

    private final float[] data;
    private final int vertexCount;
    private VertexBuffer vbo;
    private int bakedLight;

    /**
     * @param polyMesh the bone's poly_mesh object: positions, normals, uvs, polys of
     *                 [position, normal, uv] index triples, and normalized_uvs
     * @param absPivot the bone's pivot in model space, in pixels
     */
    public PolyMesh(JsonObject polyMesh, float texWidth, float texHeight, float[] absPivot) {
        float[][] positions = vectors(polyMesh.getAsJsonArray("positions"));
        float[][] normals = vectors(polyMesh.getAsJsonArray("normals"));
        float[][] uvs = vectors(polyMesh.getAsJsonArray("uvs"));
        boolean normalized = polyMesh.has("normalized_uvs") && polyMesh.get("normalized_uvs").getAsBoolean();
        float uScale = normalized ? 1f : 1f / texWidth;
        float vScale = normalized ? 1f : 1f / texHeight;

        JsonArray polys = polyMesh.has("polys") && polyMesh.get("polys").isJsonArray()
                ? polyMesh.getAsJsonArray("polys") : new JsonArray();
        float[] out = new float[polys.size() * 4 * STRIDE];
        int n = 0;
        for (JsonElement polyElem : polys) {
            JsonArray poly = polyElem.getAsJsonArray();
            if (poly.size() != 3 && poly.size() != 4) continue;
            for (int corner = 0; corner < 4; corner++) {
                JsonArray idx = poly.get(Math.min(corner, poly.size() - 1)).getAsJsonArray();
                float[] p = positions[idx.get(0).getAsInt()];
                float[] nrm = normals[idx.get(1).getAsInt()];
                float[] uv = uvs[idx.get(2).getAsInt()];
                int o = n++ * STRIDE;
                out[o] = (p[0] - absPivot[0]) / 16f;
                out[o + 1] = (p[1] - absPivot[1]) / 16f;
                out[o + 2] = (p[2] - absPivot[2]) / 16f;
                out[o + 3] = uv[0] * uScale;
                out[o + 4] = uv[1] * vScale;
                out[o + 5] = nrm[0];
                out[o + 6] = nrm[1];
                out[o + 7] = nrm[2];
            }
        }
        this.vertexCount = n;
        this.data = out;
    }

    private static float[][] vectors(JsonArray array) {
        if (array == null) return new float[0][];
        float[][] result = new float[array.size()][];
        for (int i = 0; i < result.length; i++) {
            JsonArray v = array.get(i).getAsJsonArray();
            result[i] = new float[v.size()];
            for (int j = 0; j < v.size(); j++) result[i][j] = v.get(j).getAsFloat();
        }
        return result;
    }

    /** Vertices drawn, four per polygon. */
    public int getVertexCount() {
        return vertexCount;
    }

    /** Emits every vertex through the consumer, placed by the pose. */
    public void compileConsumer(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay,
                                float r, float g, float b, float a) {
        emit(consumer, pose.m_252922_(), light, overlay, r, g, b, a);
    }

    private void emit(VertexConsumer consumer, Matrix4f matrix, int light, int overlay,
                      float r, float g, float b, float a) {
        Matrix3f normalMatrix = matrix.normal(new Matrix3f());
        Vector3f p = new Vector3f();
        Vector3f nrm = new Vector3f();
        for (int i = 0; i < vertexCount; i++) {
            int o = i * STRIDE;
            matrix.transformPosition(data[o], data[o + 1], data[o + 2], p);
            normalMatrix.transform(data[o + 5], data[o + 6], data[o + 7], nrm);
            if (nrm.lengthSquared() > 0) nrm.normalize();
            consumer.m_5954_(p.x, p.y, p.z, r, g, b, a, data[o + 3], data[o + 4],
                    overlay, light, nrm.x, nrm.y, nrm.z);
        }
    }

    /** True when the vertex buffer holds this mesh baked for that light. */
    public boolean isVboReady(int light) {
        return vbo != null && bakedLight == light;
    }

    /** Bakes the mesh, white and without overlay, into its vertex buffer for that light. */
    public void ensureUploaded(int light) {
        if (isVboReady(light) || vertexCount == 0) return;
        BufferBuilder builder = new BufferBuilder(vertexCount * 36);
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85812_);
        emit(builder, new Matrix4f(), light, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        if (vbo == null) vbo = new VertexBuffer(VertexBuffer.Usage.STATIC);
        vbo.m_85921_();
        vbo.m_231221_(builder.m_231175_());
        VertexBuffer.m_85931_();
        bakedLight = light;
    }

    /** Draws the vertex buffer under the matrix with the current shader, baking it first if needed. */
    public void drawVBO(Matrix4f matrix, int light) {
        ensureUploaded(light);
        if (vbo == null) return;
        vbo.m_85921_();
        vbo.m_253207_(matrix, RenderSystem.getProjectionMatrix(), RenderSystem.getShader());
        VertexBuffer.m_85931_();
    }

    /** Frees the vertex buffer; the mesh can still be drawn through a consumer, or uploaded again. */
    public void close() {
        if (vbo != null) {
            vbo.close();
            vbo = null;
        }
    }
}
