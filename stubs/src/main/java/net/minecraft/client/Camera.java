// Stand-in for Minecraft's Camera, so the mods can run here.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Vec3 position;

    public Camera(Vec3 position) {
        this.position = position;
    }

    /** getPosition */
    public Vec3 m_90583_() {
        return position;
    }
}
