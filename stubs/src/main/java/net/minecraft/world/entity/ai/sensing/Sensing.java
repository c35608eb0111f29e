// Stand-in for Minecraft's Sensing: line of sight from the mob's eyes.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    /** hasLineOfSight: same level, eyes to eyes, nothing blocking in between */
    public boolean m_148306_(Entity target) {
        return target.m_9236_() == mob.m_9236_() && !mob.m_9236_().isSightBlocked(
                new Vec3(mob.m_20185_(), mob.m_20188_(), mob.m_20189_()), new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_()));
    }
}
