// Stand-in for Minecraft's IronBarsBlock, the kind of bars and glass panes: joined or not on each side.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class IronBarsBlock extends Block {
    public static final Property<Boolean> NORTH = Property.bool("north"), EAST = Property.bool("east"), SOUTH = Property.bool("south"), WEST = Property.bool("west");

    public IronBarsBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(NORTH, EAST, SOUTH, WEST);
    }
}
