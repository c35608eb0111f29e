// Stand-in for Forge's ForgeRegistries: the block and item registries, and any other by name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    /** Every registry, in the order their register events fire: blocks, then items, then the rest. */
    public static final Map<ResourceLocation, IForgeRegistry<?>> ALL = new LinkedHashMap<>();
    public static final IForgeRegistry<Block> BLOCKS = forName(new ResourceLocation("block"));
    public static final IForgeRegistry<Item> ITEMS = forName(new ResourceLocation("item"));

    @SuppressWarnings("unchecked")
    public static synchronized <T> IForgeRegistry<T> forName(ResourceLocation name) {
        return (IForgeRegistry<T>) ALL.computeIfAbsent(name, IForgeRegistry::create);
    }
}
