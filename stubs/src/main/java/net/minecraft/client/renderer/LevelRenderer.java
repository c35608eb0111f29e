// Stand-in for Minecraft's LevelRenderer, so the mods can run here.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class LevelRenderer {
    /** renderLineBox: the twelve edges of the box, two vertices each, through the pose */
    public static void m_109608_(PoseStack poseStack, VertexConsumer consumer, double minX, double minY, double minZ,
                                 double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ};
        for (int axis = 0; axis < 3; axis++) {
            for (int corner = 0; corner < 4; corner++) {
                for (double[] end : new double[][]{min, max}) {
                    double[] p = new double[3];
                    for (int k = 0, bit = 0; k < 3; k++) p[k] = k == axis ? end[k] : ((corner >> bit++) & 1) == 0 ? min[k] : max[k];
                    Vector3f v = pose.transformPosition((float) p[0], (float) p[1], (float) p[2], new Vector3f());
                    // Normals go out as plain axis vectors; Minecraft's renderLineBox passes them
                    // through the pose's normal matrix.
                    consumer.m_5954_(v.x, v.y, v.z, red, green, blue, alpha, 0, 0, 0, 0xF000F0, axis == 0 ? 1 : 0, axis == 1 ? 1 : 0, axis == 2 ? 1 : 0);
                }
            }
        }
    }
}
