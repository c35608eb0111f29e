// Stand-in for Minecraft's SlabBlock: bottom, top or double.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> TYPE = EnumProperty.of("type", SlabType.class);

    public SlabBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(TYPE, SlabType.BOTTOM));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // This stub lacks Minecraft's waterlogged property and its top, double and merging
        // placement.
        builder.m_61104_(TYPE);
    }
}
