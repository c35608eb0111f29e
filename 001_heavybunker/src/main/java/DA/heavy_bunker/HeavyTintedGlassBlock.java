/*
 * A tinted glass block type that passes its properties to TintedGlassBlock and adds nothing.
 */
package DA.heavy_bunker;

import net.minecraft.world.level.block.TintedGlassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HeavyTintedGlassBlock extends TintedGlassBlock {
    public HeavyTintedGlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
