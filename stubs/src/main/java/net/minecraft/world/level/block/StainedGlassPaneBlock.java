// Stand-in for Minecraft's StainedGlassPaneBlock: a pane of one dye colour.
package net.minecraft.world.level.block;

import net.minecraft.world.item.DyeColor;

public class StainedGlassPaneBlock extends IronBarsBlock {
    private final DyeColor color;

    public StainedGlassPaneBlock(DyeColor color, Properties properties) {
        super(properties);
        this.color = color;
    }

    public DyeColor getColor() {
        return color;
    }
}
