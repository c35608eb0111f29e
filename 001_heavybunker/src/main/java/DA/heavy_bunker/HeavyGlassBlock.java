/*
 * A glass block type that passes its properties straight to GlassBlock and adds no behaviour.
 */
package DA.heavy_bunker;

import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HeavyGlassBlock extends GlassBlock {
    public HeavyGlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
