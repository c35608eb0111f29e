// Stand-in for the gun mod's items: its gun item (data in the stack's NBT) and ammo item, registered with the vanilla ones.
package com.tacz.guns.init;

import com.tacz.guns.api.item.IGun;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final Item MODERN_KINETIC_GUN = register("modern_kinetic_gun", new GunItem());
    public static final Item AMMO = register("ammo", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("tacz", name), item);
        return item;
    }

    /** The gun item: its data is in the stack's NBT. */
    private static class GunItem extends Item implements IGun {
        GunItem() {
            super(new Item.Properties().m_41487_(1));
        }
    }
}
