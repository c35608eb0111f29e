// Stand-in for Minecraft's RenderType, so the mods can run here.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

/** A named render state over an optional texture; equal when name and texture are. */
public class RenderType {
    private final String name;
    private final ResourceLocation texture;
    private final ShaderInstance shader;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
        this.shader = new ShaderInstance("rendertype_" + name);
    }

    /** lines */
    public static RenderType m_110504_() {
        return new RenderType("lines", null);
    }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    /** entityTranslucentCull */
    public static RenderType m_110470_(ResourceLocation texture) {
        return new RenderType("entity_translucent_cull", texture);
    }

    /** mode: line types draw pairs of vertices, the others quads */
    public VertexFormat.Mode mode() {
        return name.equals("lines") ? VertexFormat.Mode.LINES : VertexFormat.Mode.QUADS;
    }

    /** setupRenderState: makes this type's shader current. */
    public void m_110185_() {
        RenderSystem.setShader(() -> shader);
    }

    /** clearRenderState */
    public void m_110188_() {
        RenderSystem.setShader(() -> null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType t && t.name.equals(name) && Objects.equals(t.texture, texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
