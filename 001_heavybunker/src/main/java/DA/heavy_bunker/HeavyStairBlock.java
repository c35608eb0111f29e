/*
 * A stair block type that hands the supplier of its base state and its properties to StairBlock,
 * with no added behaviour.
 */
package DA.heavy_bunker;

import java.util.function.Supplier;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeavyStairBlock extends StairBlock {
    public HeavyStairBlock(Supplier<BlockState> baseState, BlockBehaviour.Properties properties) {
        super(baseState, properties);
    }
}
