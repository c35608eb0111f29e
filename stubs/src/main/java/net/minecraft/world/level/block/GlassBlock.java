// Stand-in for Minecraft's GlassBlock, so the mods can run here.
package net.minecraft.world.level.block;

public class GlassBlock extends Block {
    public GlassBlock(Properties properties) {
        super(properties);
    }
}
