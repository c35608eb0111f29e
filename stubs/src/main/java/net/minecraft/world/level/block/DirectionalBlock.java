// Stand-in for Minecraft's DirectionalBlock: a block facing any of six ways; subclasses add the property.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class DirectionalBlock extends Block {
    /** FACING */
    public static final EnumProperty<Direction> f_52588_ = BlockStateProperties.f_61372_;

    protected DirectionalBlock(Properties properties) {
        super(properties);
    }
}
