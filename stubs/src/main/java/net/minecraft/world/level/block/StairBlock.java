// Stand-in for Minecraft's StairBlock: facing, half and shape.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;

public class StairBlock extends Block {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.f_61374_;
    public static final EnumProperty<Half> HALF = EnumProperty.of("half", Half.class);
    public static final EnumProperty<StairsShape> SHAPE = EnumProperty.of("shape", StairsShape.class);

    /** Forge's form: the base block's state comes from a supplier, read once blocks exist. */
    public StairBlock(Supplier<BlockState> baseState, Properties properties) {
        // baseState is ignored here, unlike Minecraft, which keeps the base block and state.
        super(properties);
        m_49959_(m_49966_().m_61124_(HALF, Half.BOTTOM));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // There is no waterlogged property, unlike in Minecraft.
        builder.m_61104_(FACING, HALF, SHAPE);
    }
}
