/*
 * A wall block type that passes its properties to WallBlock and adds nothing else.
 */
package DA.heavy_bunker;

import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HeavyGlassWallBlock extends WallBlock {
    public HeavyGlassWallBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
