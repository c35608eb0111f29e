/*
 * Four-way facing decorative block with a 12-high hitbox inset by 2 on two sides. Placement sets
 * the facing, the shape follows the facing's axis, and rotation and mirroring rewrite only that
 * facing, so the hitbox turns with it.
 */
package DA.heavy_bunker;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class HorizontalModelPropBlock extends HorizontalDirectionalBlock {
    /**
     * Units are sixteenths of a block. NORTH_SOUTH spans x 2 to 14 over the full z depth, and
     * EAST_WEST spans z 2 to 14 over the full x width.
     */
    private static final VoxelShape NORTH_SOUTH = m_49796_(2.0D, 0.0D, 0.0D, 14.0D, 12.0D, 16.0D);
    private static final VoxelShape EAST_WEST = m_49796_(0.0D, 0.0D, 2.0D, 16.0D, 12.0D, 14.0D);

    public HorizontalModelPropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Faces the opposite of the context's m_8125_ direction.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // North and south lie on the Z axis and use NORTH_SOUTH, while east and west use
        // EAST_WEST.
        return state.m_61143_(f_54117_).m_122434_() == Direction.Axis.Z ? NORTH_SOUTH : EAST_WEST;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(f_54117_, rotation.m_55954_(state.m_61143_(f_54117_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Turns the mirror into a rotation for the current facing and reuses m_6843_.
        return this.m_6843_(state, mirror.m_54846_(state.m_61143_(f_54117_)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }
}
