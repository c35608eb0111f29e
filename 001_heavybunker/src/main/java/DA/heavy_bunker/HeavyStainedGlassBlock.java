/*
 * A stained glass block type that passes its dye colour and properties straight to
 * StainedGlassBlock, adding no behaviour.
 */
package DA.heavy_bunker;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HeavyStainedGlassBlock extends StainedGlassBlock {
    public HeavyStainedGlassBlock(DyeColor color, BlockBehaviour.Properties properties) {
        super(color, properties);
    }
}
