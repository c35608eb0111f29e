// Stand-in for Minecraft's Explosion: a blast of some power at a point of a level, and the blocks it breaks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

public class Explosion {
    private final Level level;
    private final Vec3 position;
    private final float power;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, double x, double y, double z, float power) {
        this.level = level;
        this.position = new Vec3(x, y, z);
        this.power = power;
    }

    public Vec3 getPosition() {
        return position;
    }

    public List<BlockPos> getToBlow() {
        return toBlow;
    }

    /**
     * Lists each block whose resistance the blast overcomes: it loses 0.75 per block of distance, and a block
     * holds when (resistance + 0.3) * 0.3 is at least what is left. Then ExplosionEvent.Detonate is posted, and
     * each block still listed is told it exploded, which by default removes it.
     */
    public void explode() {
        int reach = (int) Math.ceil(power / 0.75F);
        BlockPos centre = BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_);
        for (BlockPos pos : BlockPos.m_121940_(centre.m_7918_(-reach, -reach, -reach), centre.m_7918_(reach, reach, reach))) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60795_()) continue;
            double left = power - 0.75 * Math.sqrt(position.m_82557_(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5)));
            if (left > (state.m_60734_().getExplosionResistance(state, level, pos, this) + 0.3F) * 0.3F) toBlow.add(pos.m_7949_());
        }
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this));
        for (BlockPos pos : toBlow) {
            BlockState state = level.m_8055_(pos);
            state.m_60734_().onBlockExploded(state, level, pos, this);
        }
    }
}
