// Stand-in for Minecraft's LookControl: turns the mob toward what it was told to look at.
package net.minecraft.world.entity.ai.control;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;
    @Nullable
    private Vec3 wanted;
    private float maxYaw, maxPitch;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** setLookAt the entity's eyes, turning at most the given degrees per tick */
    public void m_24960_(Entity target, float maxYRotChange, float maxXRotChange) {
        wanted = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
        maxYaw = maxYRotChange;
        maxPitch = maxXRotChange;
    }

    public void tick() {
        if (wanted == null) return;
        double dx = wanted.f_82479_ - mob.m_20185_(), dy = wanted.f_82480_ - mob.m_20188_(), dz = wanted.f_82481_ - mob.m_20189_();
        float yaw = (float) Math.toDegrees(Mth.m_14136_(dz, dx)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)));
        mob.setRot(mob.getYRot() + turn(yaw - mob.getYRot(), maxYaw), mob.getXRot() + turn(pitch - mob.getXRot(), maxPitch));
        wanted = null;
    }

    private static float turn(float delta, float max) {
        return Math.max(-max, Math.min(max, Mth.m_14177_(delta)));
    }
}
