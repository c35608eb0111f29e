/*
 * A wall block type that passes its properties straight to WallBlock with nothing added.
 */
package DA.heavy_bunker;

import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HeavyWallBlock extends WallBlock {
    public HeavyWallBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
