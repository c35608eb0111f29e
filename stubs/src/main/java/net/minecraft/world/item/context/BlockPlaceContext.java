// Stand-in for Minecraft's BlockPlaceContext: where and how a block item places its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43723_(), context.m_43724_(), context.hit);
    }

    /** The clicked block if it is air, else its neighbour on the clicked face. */
    @Override
    public BlockPos m_8083_() {
        BlockPos clicked = hit.blockPos();
        return m_43725_().m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(hit.direction());
    }

    /** getNearestLookingDirection: the direction the player's view is closest to */
    public Direction m_7820_() {
        Vec3 look = m_43723_().m_20156_();
        return Direction.nearest(look.f_82479_, look.f_82480_, look.f_82481_);
    }

    /** getHorizontalDirection: the way the player faces */
    public Direction m_8125_() {
        return Direction.fromYRot(m_43723_().getYRot());
    }
}
