// Stand-in for Minecraft's MultiBufferSource, so the mods can run here.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType renderType);

    /** One recording builder per render type asked for, in order. */
    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> builders = new LinkedHashMap<>();
        /** What each endBatch drew, in order. */
        public final List<BufferBuilder.RenderedBuffer> drawn = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            return builders.computeIfAbsent(renderType, t -> {
                BufferBuilder builder = new BufferBuilder(256);
                builder.m_166779_(t.mode(), DefaultVertexFormat.f_85812_);
                return builder;
            });
        }

        /** endBatch: draws what that render type's builder holds */
        public void m_109912_(RenderType renderType) {
            BufferBuilder builder = builders.remove(renderType);
            if (builder != null) drawn.add(builder.m_231175_());
        }
    }
}
