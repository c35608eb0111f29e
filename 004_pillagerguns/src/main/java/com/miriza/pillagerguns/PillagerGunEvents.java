package com.miriza.pillagerguns;

import com.miriza.pillagerguns.ai.GunAttackGoal;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.builder.AmmoItemBuilder;
import com.tacz.guns.api.item.builder.GunItemBuilder;
import com.tacz.guns.api.item.gun.FireMode;
import com.tacz.guns.resource.index.CommonGunIndex;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Forge event handlers:
 *  - On level join: sometimes give the pillager a TACZ gun, and add the gun
 *    attack goal to any pillager holding one.
 *  - On death: roll for dropping the gun and/or a stack of ammo.
 */
public final class PillagerGunEvents {

    /** Dummy ammo reserve put on spawned guns. */
    private static final int AMMO_RESERVE = 9999;

    /**
     * NBT flag set once the spawn roll has run for a given pillager entity, so
     * the gun is only ever rolled ONCE per entity, even though the join event
     * fires again whenever the entity is reloaded.
     */
    private static final String PROCESSED_TAG = "pillagerguns_processed";

    private PillagerGunEvents() {}

    /* ------------------------------------------------------------------ spawn */

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof Pillager pillager)) {
            return;
        }
        Level level = event.getLevel();
        if (level.f_46443_) {
            return; // server-side only
        }

        // Roll for a gun ONCE per pillager entity.
        if (!pillager.getPersistentData().m_128471_(PROCESSED_TAG)) {
            pillager.getPersistentData().m_128379_(PROCESSED_TAG, true);

            int chance = Config.SPAWN_CHANCE.get();
            var rng = pillager.m_217043_();
            // When chance is 0, no random draw is taken at all.
            if (chance > 0 && rng.m_188503_(100) < chance) {
                ItemStack gun = makeRandomGun(rng);
                if (gun != null) {
                    // 0.0 equipment drop chance: death drops are rolled in onLivingDrops instead.
                    pillager.m_8061_(EquipmentSlot.MAINHAND, gun);
                    pillager.m_21409_(EquipmentSlot.MAINHAND, 0.0f);
                }
            }
        }

        // Checked on every join, not only the first; ensureGunGoal is idempotent.
        if (IGun.getIGunOrNull(pillager.m_21205_()) != null) {
            ensureGunGoal(pillager);
        }
    }

    /**
     * Add a {@link GunAttackGoal} at priority 2 unless the pillager already has
     * one, so it is safe to call repeatedly.
     */
    private static void ensureGunGoal(Pillager pillager) {
        // Any GunAttackGoal counts, whatever its priority. This stops repeated joins from stacking
        // copies of the goal.
        boolean alreadyHasGoal = pillager.f_21345_.m_148105_().stream()
                .anyMatch(wrapped -> wrapped.m_26015_() instanceof GunAttackGoal);
        if (!alreadyHasGoal) {
            pillager.f_21345_.m_25352_(2, new GunAttackGoal(pillager));
        }
    }

    /**
     * Build a TACZ gun stack for a pillager to carry. Picks a random gun from the
     * configured list (or ALL registered guns if the list is empty), fills its
     * magazine, gives it a large dummy ammo reserve and sets a valid fire mode.
     */
    private static ItemStack makeRandomGun(RandomSource rng) {
        ResourceLocation gunId = pickGunId(rng);
        if (gunId == null) {
            return null;
        }

        Optional<CommonGunIndex> indexOpt = TimelessAPI.getCommonGunIndex(gunId);
        if (indexOpt.isEmpty()) {
            return null;
        }
        CommonGunIndex index = indexOpt.get();

        // A gun that reports a magazine size of 0 or less still spawns with one round loaded.
        int magSize = Math.max(1, index.getGunData().getAmmoAmount());
        ItemStack gun = GunItemBuilder.create()
                .setId(gunId)
                .setAmmoCount(magSize)
                .setFireMode(firstFireMode(index))
                .build();

        // Pre-fill the "dummy" ammo reserve so the pillager can keep reloading.
        IGun iGun = IGun.getIGunOrNull(gun);
        // If the built stack is not recognised as a gun, it is returned without the dummy reserve.
        if (iGun != null) {
            iGun.setMaxDummyAmmoAmount(gun, AMMO_RESERVE);
            iGun.setDummyAmmoAmount(gun, AMMO_RESERVE);
        }
        return gun;
    }

    /** First fire mode of the gun that isn't UNKNOWN, or SEMI if there is none. */
    private static FireMode firstFireMode(CommonGunIndex index) {
        List<FireMode> modes = index.getGunData().getFireModeSet();
        // A null fire-mode list, or one holding only UNKNOWN, falls back to SEMI.
        if (modes != null) {
            for (FireMode m : modes) {
                if (m != FireMode.UNKNOWN) {
                    return m;
                }
            }
        }
        return FireMode.SEMI;
    }

    /**
     * Pick a gun id: one from the configured {@code guns} list (validated against
     * registered TACZ guns), or — if that list is empty or none of its entries are
     * valid — a uniformly random registered TACZ gun. Returns null if nothing is
     * registered at all.
     */
    private static ResourceLocation pickGunId(RandomSource rng) {
        List<? extends String> configured = Config.GUNS.get();
        if (configured != null && !configured.isEmpty()) {
            List<ResourceLocation> valid = new ArrayList<>();
            for (String entry : configured) {
                ResourceLocation rl = ResourceLocation.m_135820_(entry);
                // Entries that fail to parse or are not registered are dropped silently.
                // Duplicates are kept, so a repeated id is picked more often. For ["a", "a", "b"],
                // "a" has two of the three slots.
                if (rl != null && TimelessAPI.getCommonGunIndex(rl).isPresent()) {
                    valid.add(rl);
                }
            }
            if (!valid.isEmpty()) {
                return valid.get(rng.m_188503_(valid.size()));
            }
            // This warning is logged on every spawn roll that reaches this point, not just once.
            PillagerGuns.LOGGER.warn(
                    "[PillagerGuns] None of the configured guns {} are registered; using all guns instead.",
                    configured);
        }

        // Fall back to every gun TACZ has registered.
        var all = TimelessAPI.getAllCommonGunIndex();
        if (all == null || all.isEmpty()) {
            PillagerGuns.LOGGER.warn("[PillagerGuns] No TACZ guns registered — nothing to give.");
            return null;
        }
        // The entries are copied into a list so that one can be picked by index.
        List<java.util.Map.Entry<ResourceLocation, CommonGunIndex>> list = new ArrayList<>(all);
        return list.get(rng.m_188503_(list.size())).getKey();
    }

    /* --------------------------------------------------------------- drops */

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Pillager pillager)) {
            return;
        }
        ItemStack hand = pillager.m_21205_();
        IGun iGun = IGun.getIGunOrNull(hand);
        // Only pillagers holding a TACZ gun get either drop. The ammo drop is tied to the gun, not
        // rolled on its own.
        if (iGun == null) {
            return; // not a TACZ gun — nothing to drop
        }

        Level level = pillager.m_9236_();
        var rng = pillager.m_217043_();
        ResourceLocation gunId = iGun.getGunId(hand);
        // The index can be absent. In that case the gun drop still runs, falling back to SEMI if
        // the stored mode is unusable, and the ammo drop is skipped.
        Optional<CommonGunIndex> indexOpt = TimelessAPI.getCommonGunIndex(gunId);

        // --- Chance 1: drop the gun itself as a freshly built stack that keeps
        // the magazine count, fire mode and barrel-loaded state. ---
        if (rollPercent(rng, Config.DROP_CHANCE.get())) {
            FireMode mode = iGun.getFireMode(hand);
            if (mode == null || mode == FireMode.UNKNOWN) {
                mode = indexOpt.map(PillagerGunEvents::firstFireMode).orElse(FireMode.SEMI);
            }
            // Only id, magazine count, fire mode and barrel state are given to the builder. The
            // 9999 dummy reserve set at spawn is not passed on.
            ItemStack clean = GunItemBuilder.create()
                    .setId(gunId)
                    .setAmmoCount(iGun.getCurrentAmmoCount(hand))
                    .setFireMode(mode)
                    .setAmmoInBarrel(iGun.hasBulletInBarrel(hand))
                    .build();
            addDrop(event, level, pillager, clean);
        }

        // --- Chance 2: drop a stack of ammo for its gun (independent). ---
        if (rollPercent(rng, Config.AMMO_DROP_CHANCE.get()) && indexOpt.isPresent()) {
            ResourceLocation ammoId = indexOpt.get().getGunData().getAmmoId();
            if (ammoId != null) {
                ItemStack ammo = AmmoItemBuilder.create()
                        .setId(ammoId)
                        .setCount(Config.rollAmmoDropAmount(rng))
                        .build();
                addDrop(event, level, pillager, ammo);
            }
        }
    }

    /** True with the given percent chance (0-100), rolled fresh on EVERY call. */
    private static boolean rollPercent(RandomSource rng, int percent) {
        // A percent of 0 returns false without drawing. This keeps a disabled chance from
        // consuming a random value.
        return percent > 0 && rng.m_188503_(100) < percent;
    }

    /** Create an {@link ItemEntity} of the stack at the pillager and add it to the drops. */
    private static void addDrop(LivingDropsEvent event, Level level, Pillager pillager, ItemStack stack) {
        ItemEntity drop = new ItemEntity(level, pillager.m_20185_(), pillager.m_20186_(), pillager.m_20189_(), stack);
        drop.m_32060_();
        event.getDrops().add(drop);
    }
}
