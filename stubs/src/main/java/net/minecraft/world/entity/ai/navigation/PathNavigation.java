// Stand-in for Minecraft's PathNavigation: walks the mob straight toward where it was sent.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    /** Blocks walked per tick at speed 1. */
    private static final double WALK = 0.3;
    private final Mob mob;
    @Nullable
    private Vec3 destination;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /** moveTo: a path to where the entity stands now */
    public boolean m_5624_(Entity target, double speed) {
        destination = target.m_20182_();
        this.speed = speed;
        return true;
    }

    /** stop */
    public void m_26573_() {
        destination = null;
    }

    public boolean isDone() {
        return destination == null;
    }

    /** One step along the ground (x and z) toward the destination. */
    public void tick() {
        if (destination == null) return;
        double dx = destination.f_82479_ - mob.m_20185_(), dz = destination.f_82481_ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz), step = WALK * speed;
        if (dist <= step) {
            mob.setPos(destination.f_82479_, mob.m_20186_(), destination.f_82481_);
            destination = null;
        } else {
            mob.setPos(mob.m_20185_() + dx / dist * step, mob.m_20186_(), mob.m_20189_() + dz / dist * step);
        }
    }
}
