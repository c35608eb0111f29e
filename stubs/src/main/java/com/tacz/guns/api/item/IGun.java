// Stand-in for the gun mod's IGun: the gun item's data, kept in the stack's NBT.
package com.tacz.guns.api.item;

import javax.annotation.Nullable;

import com.tacz.guns.api.item.gun.FireMode;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IGun {
    @Nullable
    static IGun getIGunOrNull(@Nullable ItemStack stack) {
        return stack != null && stack.m_41720_() instanceof IGun gun ? gun : null;
    }

    default ResourceLocation getGunId(ItemStack gun) {
        return ResourceLocation.m_135820_(gun.m_41784_().m_128461_("GunId"));
    }

    default void setGunId(ItemStack gun, ResourceLocation id) {
        gun.m_41784_().m_128359_("GunId", id.toString());
    }

    default int getCurrentAmmoCount(ItemStack gun) {
        return gun.m_41784_().m_128451_("GunAmmoCount");
    }

    default void setCurrentAmmoCount(ItemStack gun, int count) {
        gun.m_41784_().m_128405_("GunAmmoCount", count);
    }

    default FireMode getFireMode(ItemStack gun) {
        CompoundTag tag = gun.m_41784_();
        return tag.m_128441_("GunFireMode") ? FireMode.valueOf(tag.m_128461_("GunFireMode")) : FireMode.UNKNOWN;
    }

    default void setFireMode(ItemStack gun, FireMode mode) {
        gun.m_41784_().m_128359_("GunFireMode", mode.name());
    }

    default boolean hasBulletInBarrel(ItemStack gun) {
        return gun.m_41784_().m_128471_("GunBulletInBarrel");
    }

    default void setBulletInBarrel(ItemStack gun, boolean loaded) {
        gun.m_41784_().m_128379_("GunBulletInBarrel", loaded);
    }

    default int getDummyAmmoAmount(ItemStack gun) {
        return gun.m_41784_().m_128451_("DummyAmmo");
    }

    default void setDummyAmmoAmount(ItemStack gun, int amount) {
        gun.m_41784_().m_128405_("DummyAmmo", amount);
    }

    default void setMaxDummyAmmoAmount(ItemStack gun, int amount) {
        gun.m_41784_().m_128405_("MaxDummyAmmo", amount);
    }
}
