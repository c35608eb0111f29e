// Stand-in for Minecraft's BlockStateProperties: the shared state properties the mods read.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /** facing, all six directions */
    public static final EnumProperty<Direction> f_61372_ = EnumProperty.of("facing", Direction.class);
    /** facing, the four horizontal directions */
    public static final EnumProperty<Direction> f_61374_ = EnumProperty.of("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    /** axis */
    public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.of("axis", Direction.Axis.class);
}
