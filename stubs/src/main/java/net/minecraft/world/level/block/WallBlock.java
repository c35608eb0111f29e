// Stand-in for Minecraft's WallBlock: a post and a height per side.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.WallSide;

public class WallBlock extends Block {
    public static final Property<Boolean> UP = Property.bool("up");
    public static final EnumProperty<WallSide> NORTH = EnumProperty.of("north", WallSide.class), EAST = EnumProperty.of("east", WallSide.class),
            SOUTH = EnumProperty.of("south", WallSide.class), WEST = EnumProperty.of("west", WallSide.class);

    public WallBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(UP, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // There is no waterlogged property, and sides never follow neighbours, unlike in
        // Minecraft.
        builder.m_61104_(UP, NORTH, EAST, SOUTH, WEST);
    }
}
