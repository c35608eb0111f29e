// Stand-in for Minecraft's StainedGlassBlock: glass of one dye colour.
package net.minecraft.world.level.block;

import net.minecraft.world.item.DyeColor;

public class StainedGlassBlock extends GlassBlock {
    private final DyeColor color;

    public StainedGlassBlock(DyeColor color, Properties properties) {
        super(properties);
        this.color = color;
    }

    public DyeColor getColor() {
        return color;
    }
}
