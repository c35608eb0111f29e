/*
 * A directional block that also carries HeavyBlock's crack level, so it can face any of six
 * directions and still be cracked and repaired. Placement sets the facing to the opposite of the
 * context's m_7820_ direction and the crack level to 0. Rotating and mirroring change only the
 * facing and keep the crack level.
 */
package DA.heavy_bunker;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.jetbrains.annotations.Nullable;

public class RotatableTextureBlock extends DirectionalBlock {
    public RotatableTextureBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces north at crack 0.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52588_, Direction.NORTH).m_61124_(HeavyBlock.CRACK_LEVEL, 0));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_52588_, context.m_7820_().m_122424_()).m_61124_(HeavyBlock.CRACK_LEVEL, 0);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(f_52588_, rotation.m_55954_(state.m_61143_(f_52588_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is turned into a rotation of the current facing and handed to the rotate
        // method above.
        return this.m_6843_(state, mirror.m_54846_(state.m_61143_(f_52588_)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or the constructor and placement could not set
        // them on the state.
        builder.m_61104_(f_52588_, HeavyBlock.CRACK_LEVEL);
    }
}
