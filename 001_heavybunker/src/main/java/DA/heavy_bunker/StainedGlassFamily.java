/*
 * Groups everything for one dye color: the color name, the dye, the vanilla glass block and pane
 * it is based on, and the registry handles for the reinforced block, pane and their items. All
 * fields are final and set once by the constructor. Both datagen providers read colorName, block
 * and pane from it.
 */
package DA.heavy_bunker;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public final class StainedGlassFamily {
    public final String colorName;
    public final DyeColor dyeColor;
    public final Block baseGlassBlock;
    public final Block baseGlassPaneBlock;
    /**
     * These are registry handles, so callers call get() to reach the block or item once
     * registration has filled them.
     */
    public final RegistryObject<Block> block;
    public final RegistryObject<Item> blockItem;
    public final RegistryObject<Block> pane;
    public final RegistryObject<Item> paneItem;

    public StainedGlassFamily(String colorName, DyeColor dyeColor, Block baseGlassBlock, Block baseGlassPaneBlock, RegistryObject<Block> block, RegistryObject<Item> blockItem, RegistryObject<Block> pane, RegistryObject<Item> paneItem) {
        this.colorName = colorName;
        this.dyeColor = dyeColor;
        this.baseGlassBlock = baseGlassBlock;
        this.baseGlassPaneBlock = baseGlassPaneBlock;
        this.block = block;
        this.blockItem = blockItem;
        this.pane = pane;
        this.paneItem = paneItem;
    }
}
