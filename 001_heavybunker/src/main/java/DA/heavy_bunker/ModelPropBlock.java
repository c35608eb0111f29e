/*
 * Chooses one of three fixed shapes from the axis of the block's facing, so a prop stands upright
 * or lies along the north-south or east-west axis.
 */
package DA.heavy_bunker;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ModelPropBlock extends RotatableTextureBlock {
    /**
     * Values run from 0 to 16 across one block: a centred 10x10 column 15.5 high when upright, and
     * the same column laid along Z or X at full length 16.
     */
    private static final VoxelShape VERTICAL = m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 15.5D, 13.0D);
    private static final VoxelShape NORTH_SOUTH = m_49796_(3.0D, 3.0D, 0.0D, 13.0D, 13.0D, 16.0D);
    private static final VoxelShape EAST_WEST = m_49796_(0.0D, 3.0D, 3.0D, 16.0D, 13.0D, 13.0D);

    public ModelPropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(f_52588_);
        // Up and down facings both give the upright shape; the four horizontal facings split by
        // axis.
        if (facing.m_122434_() == Direction.Axis.Y) {
            return VERTICAL;
        }
        return facing.m_122434_() == Direction.Axis.Z ? NORTH_SOUTH : EAST_WEST;
    }
}
