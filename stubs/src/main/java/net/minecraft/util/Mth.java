// Stand-in for Minecraft's Mth, so the mods can run here.
package net.minecraft.util;

public class Mth {
    /** atan2 */
    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    /** wrapDegrees: into [-180, 180) */
    public static float m_14177_(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }
}
