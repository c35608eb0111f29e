// Stand-in for Minecraft's PoseStack, so the mods can run here.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new Pose(new Matrix4f()));
    }

    /** push */
    public void m_85836_() {
        poses.addLast(new Pose(new Matrix4f(poses.getLast().pose)));
    }

    /** pop */
    public void m_85849_() {
        if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow");
        poses.removeLast();
    }

    /** last */
    public Pose m_85850_() {
        return poses.getLast();
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        poses.getLast().pose.translate((float) x, (float) y, (float) z);
    }

    /**
     * Holds only the position matrix; Minecraft's Pose also has a normal matrix, which push
     * copies.
     */
    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        /** pose */
        public Matrix4f m_252922_() {
            return pose;
        }
    }
}
