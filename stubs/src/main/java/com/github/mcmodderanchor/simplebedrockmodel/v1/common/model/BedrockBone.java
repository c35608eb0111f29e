// Stand-in for the Simple Bedrock Model library's BedrockBone, so the mods can run here.
package com.github.mcmodderanchor.simplebedrockmodel.v1.common.model;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

public class BedrockBone {
    /** Pivot in pixels, relative to the parent's pivot. */
    public float x;
    public float y;
    public float z;
    /** Radians about x, y, z. */
    public float xRot;
    public float yRot;
    public float zRot;
    public float xScale = 1f;
    public float yScale = 1f;
    public float zScale = 1f;
    public BedrockBone parent;
    public boolean visible = true;
    public boolean illuminated;
    private final List<BedrockBone> children = new ArrayList<>();

    public List<BedrockBone> getChildren() {
        return children;
    }

    /**
     * Moves the pose to this bone's pivot (block units), then rotates and scales about it; what is
     * drawn next is given relative to that pivot.
     */
    public void translateAndRotateAndScale(PoseStack poseStack) {
        poseStack.m_85850_().m_252922_()
                .translate(x / 16f, y / 16f, z / 16f)
                .rotateZYX(zRot, yRot, xRot)
                .scale(xScale, yScale, zScale);
    }
}
