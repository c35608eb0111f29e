/*
 * A slab block type that passes its properties to SlabBlock and adds no behaviour.
 */
package DA.heavy_bunker;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HeavySlabBlock extends SlabBlock {
    public HeavySlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
