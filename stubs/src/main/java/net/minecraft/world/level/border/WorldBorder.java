// Stand-in for Minecraft's WorldBorder: a square of the given size centred on 0, 0.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private double size = 59999968;

    public void setSize(double size) {
        this.size = size;
    }

    /** isWithinBounds: the block lies inside the square */
    public boolean m_61937_(BlockPos pos) {
        double half = size / 2;
        return pos.m_123341_() + 1 > -half && pos.m_123341_() < half && pos.m_123343_() + 1 > -half && pos.m_123343_() < half;
    }
}
