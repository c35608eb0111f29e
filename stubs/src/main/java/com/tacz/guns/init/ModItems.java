// Stand-in for the gun mod's items: its gun and ammo items, registered with the vanilla ones.
package com.tacz.guns.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final Item MODERN_KINETIC_GUN = register("modern_kinetic_gun", new Item(new Item.Properties().m_41487_(1)));
    public static final Item AMMO = register("ammo", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("tacz", name), item);
        return item;
    }
}
