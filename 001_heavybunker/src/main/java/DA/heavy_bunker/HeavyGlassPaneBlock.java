/*
 * A pane block type built on IronBarsBlock that passes its properties unchanged and adds nothing.
 */
package DA.heavy_bunker;

import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HeavyGlassPaneBlock extends IronBarsBlock {
    public HeavyGlassPaneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
