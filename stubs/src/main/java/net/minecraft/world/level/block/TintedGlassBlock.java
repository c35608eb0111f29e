// Stand-in for Minecraft's TintedGlassBlock, glass that lets no light through.
package net.minecraft.world.level.block;

public class TintedGlassBlock extends GlassBlock {
    public TintedGlassBlock(Properties properties) {
        super(properties);
    }
}
