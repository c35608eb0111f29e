// Stand-in for the Simple Bedrock Model library's BedrockModel, so the mods can run here.
package com.github.mcmodderanchor.simplebedrockmodel.v1.common.model;

import com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo.BedrockModelPOJO;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The bone tree of the first geometry; top-level bones hang under {@link #root}, at the origin. */
public class BedrockModel {
    protected final BedrockBone root = new BedrockBone();
    private final Map<String, BedrockBone> boneMap = new LinkedHashMap<>();

    public BedrockModel(BedrockModelPOJO pojo) {
        if (pojo.geometries == null || pojo.geometries.isEmpty() || pojo.geometries.get(0).bones == null) return;
        Map<BedrockBone, BedrockModelPOJO.Bone> source = new HashMap<>();
        for (BedrockModelPOJO.Bone b : pojo.geometries.get(0).bones) {
            if (b.name == null || boneMap.containsKey(b.name)) continue;
            BedrockBone bone = new BedrockBone();
            bone.visible = !b.neverRender;
            if (b.rotation != null) {
                bone.xRot = (float) Math.toRadians(b.rotation[0]);
                bone.yRot = (float) Math.toRadians(b.rotation[1]);
                bone.zRot = (float) Math.toRadians(b.rotation[2]);
            }
            boneMap.put(b.name, bone);
            source.put(bone, b);
        }
        for (BedrockBone bone : boneMap.values()) {
            BedrockModelPOJO.Bone b = source.get(bone);
            BedrockBone parent = b.parent == null ? null : boneMap.get(b.parent);
            bone.parent = parent;
            (parent == null ? root : parent).getChildren().add(bone);
            float[] pivot = pivot(b);
            float[] parentPivot = parent == null ? new float[3] : pivot(source.get(parent));
            bone.x = pivot[0] - parentPivot[0];
            bone.y = pivot[1] - parentPivot[1];
            bone.z = pivot[2] - parentPivot[2];
        }
    }

    private static float[] pivot(BedrockModelPOJO.Bone b) {
        return b.pivot == null ? new float[3] : b.pivot;
    }

    public Map<String, BedrockBone> getBoneMap() {
        return boneMap;
    }
}
