/*
 * A pane type on IronBarsBlock that passes its properties unchanged and adds no behaviour.
 */
package DA.heavy_bunker;

import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HeavyTintedGlassPaneBlock extends IronBarsBlock {
    public HeavyTintedGlassPaneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
