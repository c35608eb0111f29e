/*
 * A stained glass pane type that passes its dye colour and properties straight to
 * StainedGlassPaneBlock and adds nothing else.
 */
package DA.heavy_bunker;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.StainedGlassPaneBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HeavyStainedGlassPaneBlock extends StainedGlassPaneBlock {
    public HeavyStainedGlassPaneBlock(DyeColor color, BlockBehaviour.Properties properties) {
        super(color, properties);
    }
}
