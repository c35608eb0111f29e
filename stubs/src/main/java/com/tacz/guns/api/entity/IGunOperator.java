// Stand-in for the gun mod's gun operator: one per entity; it counts the drawn gun's magazine and answers each shot.
package com.tacz.guns.api.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.resource.index.CommonGunIndex;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class IGunOperator {
    private static final Map<LivingEntity, IGunOperator> OPERATORS = new WeakHashMap<>();
    /** Every shot fired, as {pitch, yaw}. */
    public final List<float[]> shots = new ArrayList<>();
    private Supplier<ItemStack> hand = () -> ItemStack.f_41583_;
    @Nullable
    private ItemStack drawn;
    private boolean aiming;

    public static IGunOperator fromLivingEntity(LivingEntity entity) {
        return OPERATORS.computeIfAbsent(entity, e -> new IGunOperator());
    }

    /** Takes the stack now in the hand; a different stack later is not drawn. */
    public void draw(Supplier<ItemStack> gun) {
        hand = gun;
        drawn = gun.get();
    }

    public void aim(boolean aim) {
        aiming = aim;
    }

    public boolean isAiming() {
        return aiming;
    }

    /** A bolt-action gun fires the round in its barrel, any other one a round from its magazine. */
    public ShootResult shoot(Supplier<Float> pitch, Supplier<Float> yaw) {
        ItemStack stack = hand.get();
        IGun gun = drawnGun(stack);
        if (gun == null) return ShootResult.NOT_DRAW;
        int ammo = gun.getCurrentAmmoCount(stack);
        if (data(gun, stack).boltAction()) {
            if (!gun.hasBulletInBarrel(stack)) return ammo > 0 ? ShootResult.NEED_BOLT : ShootResult.NO_AMMO;
            gun.setBulletInBarrel(stack, false);
        } else {
            if (ammo <= 0) return ShootResult.NO_AMMO;
            gun.setCurrentAmmoCount(stack, ammo - 1);
        }
        shots.add(new float[]{pitch.get(), yaw.get()});
        return ShootResult.SUCCESS;
    }

    /** Chambers a round from the magazine. */
    public void bolt() {
        ItemStack stack = hand.get();
        IGun gun = drawnGun(stack);
        if (gun == null || gun.hasBulletInBarrel(stack) || gun.getCurrentAmmoCount(stack) <= 0) return;
        gun.setCurrentAmmoCount(stack, gun.getCurrentAmmoCount(stack) - 1);
        gun.setBulletInBarrel(stack, true);
    }

    /** Fills the magazine from the dummy reserve. */
    public void reload() {
        ItemStack stack = hand.get();
        IGun gun = drawnGun(stack);
        if (gun == null) return;
        int ammo = gun.getCurrentAmmoCount(stack);
        int taken = Math.min(data(gun, stack).getAmmoAmount() - ammo, gun.getDummyAmmoAmount(stack));
        if (taken <= 0) return;
        gun.setCurrentAmmoCount(stack, ammo + taken);
        gun.setDummyAmmoAmount(stack, gun.getDummyAmmoAmount(stack) - taken);
    }

    @Nullable
    private IGun drawnGun(ItemStack stack) {
        IGun gun = stack == drawn ? IGun.getIGunOrNull(stack) : null;
        return gun != null && TimelessAPI.getCommonGunIndex(gun.getGunId(stack)).isPresent() ? gun : null;
    }

    private static CommonGunIndex.GunData data(IGun gun, ItemStack stack) {
        return TimelessAPI.getCommonGunIndex(gun.getGunId(stack)).orElseThrow().getGunData();
    }
}
