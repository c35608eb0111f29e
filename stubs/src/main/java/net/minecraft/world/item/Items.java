// Stand-in for Minecraft's Items: the vanilla items the mods name.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /** The redstone block's item */
    public static final Item f_42153_ = Blocks.f_50330_.m_5456_();
    /**
     * These are plain Items here, whereas Minecraft's ender eye and book have their own
     * subclasses.
     */
    public static final Item f_42398_ = reg("stick"), f_42416_ = reg("iron_ingot"), f_42451_ = reg("redstone"),
            f_42516_ = reg("paper"), f_42517_ = reg("book"), f_42545_ = reg("ender_eye");

    private static Item reg(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
