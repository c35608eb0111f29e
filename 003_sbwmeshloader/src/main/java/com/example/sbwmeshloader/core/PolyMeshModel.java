/*
 * Extends a Bedrock bone model with polygon meshes read from each bone's poly_mesh JSON and draws
 * them in a cutout pass and a translucent pass. The constructor parses the meshes, marks bones
 * whose name contains "translucent", and then collects the mesh-bearing bones with their ancestors
 * so that traversals can skip empty subtrees. That last step must come after parsing because it
 * reads meshMap. The cutout pass uses vertex buffers when every mesh reports ready and no
 * assembling screen is open; otherwise it feeds a VertexConsumer and requests uploads. The
 * translucent pass always uses a consumer.
 */
package com.example.sbwmeshloader.core;

import com.github.mcmodderanchor.simplebedrockmodel.v1.common.model.BedrockBone;
import com.github.mcmodderanchor.simplebedrockmodel.v1.common.model.BedrockModel;
import com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo.BedrockModelPOJO;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * 包含 poly_mesh 的自定义模型渲染类。
 * 继承 SimpleBedrockModel 的 BedrockModel，通过代码方式添加 PolyMesh 渲染能力。
 * 支持 VBO 渲染以及切透/半透明拆分渲染。
 */
@OnlyIn(Dist.CLIENT)
public class PolyMeshModel extends BedrockModel {

    /**
     * A bone gets an entry only when at least one of its meshes has vertices, so containsKey means
     * the bone has something to draw.
     */
    private final Map<BedrockBone, List<PolyMesh>> meshMap = new HashMap<>();
    /**
     * Bones whose name contains "translucent" in any letter case; they draw only in the
     * translucent pass and are skipped in the cutout pass.
     */
    private final Set<BedrockBone> translucentBones = new HashSet<>();
    /** 包含 mesh 骨骼及其所有祖先骨骼的集合，用于 CPU 遍历剪枝 */
    private final Set<BedrockBone> meshAncestorBones = new HashSet<>();
    /**
     * Fixed at construction; it lets both render entry points skip the translucent pass entirely
     * when no bone qualifies.
     */
    private final boolean hasTranslucent;
    /**
     * Built once and applied per texture by both the VBO and the consumer translucent paths.
     */
    private static final Function<ResourceLocation, RenderType> TRANSLUCENT_CULL =
            Util.m_143827_(RenderType::m_110470_);

    public PolyMeshModel(BedrockModelPOJO pojo, JsonObject rawJson) {
        super(pojo);
        // Runs after super so that the bone map and bone parents exist, since getAbsolutePivot
        // walks those parents.
        parsePolyMeshes(rawJson);
        // 识别包含 "translucent" 的骨骼
        if (getBoneMap() != null) {
            for (Map.Entry<String, BedrockBone> entry : getBoneMap().entrySet()) {
                if (entry.getKey().toLowerCase().contains("translucent")) {
                    translucentBones.add(entry.getValue());
                }
            }
        }
        hasTranslucent = !translucentBones.isEmpty();
        // Runs last because it reads the filled meshMap; it starts at the root with an empty path.
        buildMeshAncestors(root, new ArrayDeque<>());
    }

    /**
     * 从原始 JSON 中提取 poly_mesh 数据，转换为 PolyMesh 并挂载到对应骨骼。
     * 构建 PolyMesh 时传入骨骼的绝对枢轴位置。
     */
    private void parsePolyMeshes(JsonObject rawJson) {
        // Only the first geometry entry is used; a missing or empty array leaves meshMap empty,
        // which makes allVboReady return false.
        JsonArray geometries = rawJson.has("minecraft:geometry")
                ? rawJson.getAsJsonArray("minecraft:geometry") : null;
        if (geometries == null || geometries.isEmpty()) return;

        JsonObject geo = geometries.get(0).getAsJsonObject();
        float texW = geo.getAsJsonObject("description").get("texture_width").getAsFloat();
        float texH = geo.getAsJsonObject("description").get("texture_height").getAsFloat();

        JsonArray bones = geo.getAsJsonArray("bones");
        if (bones == null) return;

        for (var boneElem : bones) {
            JsonObject boneObj = boneElem.getAsJsonObject();
            // Bones lacking poly_mesh or name, or whose name has no matching bone, are skipped
            // silently.
            if (!boneObj.has("poly_mesh") || !boneObj.has("name")) continue;

            String name = boneObj.get("name").getAsString();
            BedrockBone bone = getBoneMap().get(name);
            if (bone == null) continue;

            // 计算骨骼的绝对位置
            float[] absPivot = getAbsolutePivot(bone);

            PolyMesh pm = new PolyMesh(
                    boneObj.getAsJsonObject("poly_mesh"),
                    texW, texH, absPivot);

            // Meshes with zero vertices are dropped, so they never count toward VBO readiness or
            // ancestor marking.
            if (pm.getVertexCount() > 0) {
                meshMap.computeIfAbsent(bone, k -> new ArrayList<>()).add(pm);
            }
        }
    }

    /**
     * 获取骨骼在模型空间中的绝对位置。
     * 沿父骨骼链累加 bone.x/y/z。
     */
    private float[] getAbsolutePivot(BedrockBone bone) {
        // Sums raw offsets up the parent chain with no rotation applied; for example, a bone at
        // (1,2,0) under a parent at (0,10,0) yields (1,12,0).
        float x = 0f, y = 0f, z = 0f;
        BedrockBone cur = bone;
        while (cur != null) {
            x += cur.x;
            y += cur.y;
            z += cur.z;
            cur = cur.parent;
        }
        return new float[]{x, y, z};
    }

    /**
     * 递归构建 mesh ancestor 集合。
     * 如果某个骨骼自身或其子树包含 mesh，则将该骨骼及其路径上的所有祖先都标记为需要遍历的。
     * 通过路径栈回溯，无 mesh 的分支不加入集合。
     */
    private boolean buildMeshAncestors(BedrockBone bone, Deque<BedrockBone> path) {
        // The path holds the current root-to-bone chain. For example, with root>body>arm and a
        // mesh on arm, all three bones are marked, while a mesh-free sibling leg is popped and
        // never added.
        path.addLast(bone);
        boolean hasMesh = meshMap.containsKey(bone);
        for (var child : bone.getChildren()) {
            if (buildMeshAncestors(child, path)) {
                hasMesh = true;
            }
        }
        if (hasMesh) {
            meshAncestorBones.addAll(path);
        }
        // Popped before returning so the caller's path is restored for the next sibling.
        path.removeLast();
        return hasMesh;
    }

    /**
     * 检测当前是否在 GUI 上下文（如载具组装界面）中渲染。
     * 通过检查当前打开的屏幕类名来判断。
     */
    private boolean isGuiRendering() {
        var screen = Minecraft.m_91087_().f_91080_;
        // With no screen open, rendering is treated as world rendering.
        if (screen == null) return false;
        // 载具组装界面类名包含 "VehicleAssembling"
        return screen.getClass().getSimpleName().contains("VehicleAssembling");
    }

    // ========== 渲染 ==========

    /**
     * 带切透拆分的渲染。
     * 委托给 {@link #renderCutoutOnly} 和 {@link #renderTranslucentOnly}，
     * 使两通道共享相同的渲染逻辑（界面渲染时走 Consumer 模式）。
     */
    public void renderWithTranslucentSplit(PoseStack poseStack, MultiBufferSource bufferSource,
                                          ResourceLocation texture, int packedLight) {
        // Cutout always draws first; the translucent pass follows only if some bone is marked.
        renderCutoutOnly(poseStack, bufferSource, texture, packedLight);
        if (hasTranslucent) {
            renderTranslucentOnly(poseStack, bufferSource, texture, packedLight);
        }
    }

    /**
     * 仅渲染切透通道（不带 translucent 标记的骨骼）。
     * 全部 VBO 就绪时走 VBO 模式；否则走 Consumer 模式（界面渲染时走这里）。
     */
    public void renderCutoutOnly(PoseStack poseStack, MultiBufferSource bufferSource,
                                ResourceLocation texture, int packedLight) {
        // VBO drawing is used only when every mesh reports ready for its bone's light. A single
        // unready mesh sends the whole pass to the consumer path.
        if (allVboReady(packedLight) && !isGuiRendering()) {
            renderVBO(poseStack, texture, false, packedLight);
        } else {
            // The fallback path draws each non-translucent mesh bone through the consumer with
            // white color and the default overlay.
            VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110458_(texture));
            renderBonesConsumer(root, poseStack, vc, packedLight,
                    OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f, false);
            // Uploads are requested after drawing, with the same per-bone light that allVboReady
            // checks.
            ensureAllUploaded(packedLight);
        }
    }

    /**
     * 仅渲染半透明通道（带 translucent 标记的骨骼）。
     * 始终走 Consumer 模式。
     */
    public void renderTranslucentOnly(PoseStack poseStack, MultiBufferSource bufferSource,
                                     ResourceLocation texture, int packedLight) {
        // The guard is repeated because this public method can be called directly, not only
        // through renderWithTranslucentSplit.
        if (!hasTranslucent) return;
        VertexConsumer vc = bufferSource.m_6299_(
                TRANSLUCENT_CULL.apply(texture));
        renderBonesConsumer(root, poseStack, vc, packedLight,
                OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f, true);
    }

    /** 检查所有 mesh 的 VBO 是否已就绪 */
    private boolean allVboReady(int packedLight) {
        if (meshMap.isEmpty()) return false; // 无 mesh 不算 ready
        for (Map.Entry<BedrockBone, List<PolyMesh>> entry : meshMap.entrySet()) {
            for (PolyMesh m : entry.getValue()) {
                // Each mesh is asked with the light it would be drawn with, 15728880 for
                // illuminated bones and packedLight otherwise; the first false ends the check.
                if (!m.isVboReady(entry.getKey().illuminated ? 15728880 : packedLight)) return false;
            }
        }
        return true;
    }

    /** 确保所有 mesh 的 VBO 已上传 */
    private void ensureAllUploaded(int packedLight) {
        for (Map.Entry<BedrockBone, List<PolyMesh>> entry : meshMap.entrySet()) {
            for (PolyMesh m : entry.getValue()) {
                m.ensureUploaded(entry.getKey().illuminated ? 15728880 : packedLight);
            }
        }
    }

    /** VBO 模式渲染指定通道的 mesh */
    private void renderVBO(PoseStack poseStack, ResourceLocation texture, boolean translucentPass, int packedLight) {
        RenderType renderType = translucentPass
                ? TRANSLUCENT_CULL.apply(texture)
                : RenderType.m_110458_(texture);
        // These two calls on renderType bracket the entire bone walk, so every drawVBO call runs
        // between them.
        renderType.m_110185_();
        renderBonesVBO(root, poseStack, translucentPass, packedLight);
        renderType.m_110188_();
    }

    private void renderBonesVBO(BedrockBone bone, PoseStack poseStack, boolean translucentPass, int packedLight) {
        // Returning here also skips the children, so an invisible bone hides its whole subtree.
        if (!bone.visible) return;
        // 剪枝：跳过不含 mesh 的子树（无 PoseStack 操作，可安全跳过）
        if (!meshAncestorBones.contains(bone)) return;

        // Paired with the final PoseStack call, so this bone's transform stays scoped to the bone
        // and its children.
        poseStack.m_85836_();
        bone.translateAndRotateAndScale(poseStack);

        boolean isTranslucent = translucentBones.contains(bone);
        // Ancestors apply their transforms in both passes, but meshes draw only when the bone's
        // translucent flag matches the pass.
        if (isTranslucent == translucentPass) {
            List<PolyMesh> meshes = meshMap.get(bone);
            if (meshes != null) {
                for (PolyMesh mesh : meshes) {
                    mesh.drawVBO(poseStack.m_85850_().m_252922_(), bone.illuminated ? 15728880 : packedLight);
                }
            }
        }

        for (var child : bone.getChildren()) {
            renderBonesVBO(child, poseStack, translucentPass, packedLight);
        }
        poseStack.m_85849_();
    }

    /** Consumer 模式渲染（VBO 未就绪、界面渲染或半透明通道时使用） */
    private void renderBonesConsumer(BedrockBone bone, PoseStack poseStack, VertexConsumer buffer,
                                    int packedLight, int packedOverlay, float r, float g, float b, float a,
                                    boolean translucentPass) {
        if (!bone.visible) return;
        // 剪枝：跳过不含 mesh 的子树（无 PoseStack 操作，可安全跳过）
        if (!meshAncestorBones.contains(bone)) return;

        poseStack.m_85836_();
        bone.translateAndRotateAndScale(poseStack);

        boolean isTranslucent = translucentBones.contains(bone);
        if (isTranslucent == translucentPass) {
            List<PolyMesh> meshes = meshMap.get(bone);
            if (meshes != null) {
                // 发光骨骼使用满亮度光照
                int actualLight = bone.illuminated ? 15728880 : packedLight;
                for (PolyMesh mesh : meshes) {
                    // Every mesh writes into the one shared consumer using this bone's pose and
                    // the given color and overlay.
                    mesh.compileConsumer(poseStack.m_85850_(), buffer, actualLight, packedOverlay, r, g, b, a);
                }
            }
        }

        for (var child : bone.getChildren()) {
            renderBonesConsumer(child, poseStack, buffer, packedLight, packedOverlay, r, g, b, a, translucentPass);
        }
        poseStack.m_85849_();
    }

    public void close() {
        // Closes each mesh in every bone list; meshMap itself is left unchanged.
        for (List<PolyMesh> meshes : meshMap.values()) {
            for (PolyMesh m : meshes) {
                m.close();
            }
        }
    }

}
