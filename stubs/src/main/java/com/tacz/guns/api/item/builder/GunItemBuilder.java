// Stand-in for the gun mod's GunItemBuilder: a gun stack with its data in NBT.
package com.tacz.guns.api.item.builder;

import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.gun.FireMode;
import com.tacz.guns.init.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class GunItemBuilder {
    private ResourceLocation id;
    private int ammoCount;
    private FireMode fireMode = FireMode.SEMI;
    private boolean ammoInBarrel;

    public static GunItemBuilder create() {
        return new GunItemBuilder();
    }

    public GunItemBuilder setId(ResourceLocation id) {
        this.id = id;
        return this;
    }

    public GunItemBuilder setAmmoCount(int count) {
        this.ammoCount = count;
        return this;
    }

    public GunItemBuilder setFireMode(FireMode mode) {
        this.fireMode = mode;
        return this;
    }

    public GunItemBuilder setAmmoInBarrel(boolean loaded) {
        this.ammoInBarrel = loaded;
        return this;
    }

    public ItemStack build() {
        ItemStack stack = new ItemStack(ModItems.MODERN_KINETIC_GUN);
        IGun gun = (IGun) ModItems.MODERN_KINETIC_GUN;
        gun.setGunId(stack, id);
        gun.setCurrentAmmoCount(stack, ammoCount);
        gun.setFireMode(stack, fireMode);
        gun.setBulletInBarrel(stack, ammoInBarrel);
        return stack;
    }
}
