package com.miriza.pillagerguns.ai;

import com.miriza.pillagerguns.Config;
import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.entity.ShootResult;
import com.tacz.guns.api.item.IGun;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Pillager;

/**
 * Ranged "approach and shoot" AI for a pillager holding a TACZ gun, built on
 * the TACZ {@link IGunOperator} API:
 *
 * <ul>
 *   <li>{@code aim(boolean)} toggles the aiming state.</li>
 *   <li>{@code shoot(pitch, yaw)} performs one fire attempt with the given
 *       pitch/yaw, returning a {@link ShootResult} we react to (reload on NO_AMMO,
 *       bolt on NEED_BOLT, redraw on NOT_DRAW).</li>
 * </ul>
 */
public class GunAttackGoal extends Goal {

    /** Distance within which the pillager stops moving toward a visible target. */
    private static final double DESIRED_RANGE = 12.0D;
    /**
     * Distances are compared squared so no square root is needed. A range of 12 gives 144.
     */
    private static final double DESIRED_RANGE_SQR = DESIRED_RANGE * DESIRED_RANGE;
    /**
     * This is 180 / pi, used to convert radians to degrees.
     */
    private static final float RAD_TO_DEG = 57.29578F;

    private final Pillager mob;

    public GunAttackGoal(Pillager mob) {
        this.mob = mob;
        // Control MOVE and LOOK while this goal runs.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null
                && target.m_6084_()
                && IGun.getIGunOrNull(mob.m_21205_()) != null;
    }

    @Override
    public boolean m_8045_() {
        // Keep running as long as we have a living target and a gun in hand.
        return m_8036_();
    }

    @Override
    public boolean m_183429_() {
        // Tick on every game tick.
        return true;
    }

    @Override
    public void m_8056_() {
        // Draw the weapon through the TACZ API.
        IGunOperator operator = IGunOperator.fromLivingEntity(mob);
        operator.draw(mob::m_21205_);
        mob.m_21561_(true); // mark the mob as aggressive
    }

    @Override
    public void m_8041_() {
        IGunOperator operator = IGunOperator.fromLivingEntity(mob);
        // Aiming is switched on every tick the target is visible, and it is only switched off
        // here.
        operator.aim(false);
        mob.m_21561_(false);
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) {
            return;
        }

        // Always look at the target.
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

        boolean canSee = mob.m_21574_().m_148306_(target);
        double distSqr = mob.m_20280_(target);

        // Close the gap until we can both see and are within gun range.
        if (!canSee || distSqr > DESIRED_RANGE_SQR) {
            mob.m_21573_().m_5624_(target, 1.0D);
        } else {
            mob.m_21573_().m_26573_();
        }

        if (!canSee) {
            return; // never fire blind
        }

        IGunOperator operator = IGunOperator.fromLivingEntity(mob);
        operator.aim(true);

        // Compute pitch/yaw from the shooter to the target.
        double dx = target.m_20185_() - mob.m_20185_();
        double dy = target.m_20188_() - mob.m_20188_(); // eye height to eye height
        double dz = target.m_20189_() - mob.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);

        float baseYaw = (float) Mth.m_14136_(dz, dx) * RAD_TO_DEG - 90.0F;
        float basePitch = (float) (-Mth.m_14136_(dy, horizontal) * RAD_TO_DEG);

        // Apply configurable aim inaccuracy so shots don't always land dead-center.
        float spread = Config.SPREAD_DEGREES.get().floatValue();
        RandomSource rng = mob.m_217043_();
        // Yaw and pitch each get an independent error scaled by spread. A spread of 0 gives exact
        // aim.
        float yawError = (rng.m_188501_() - 0.5F) * 2.0F * spread;
        float pitchError = (rng.m_188501_() - 0.5F) * 2.0F * spread;
        // Only yaw is passed through Mth.m_14177_. Pitch is used with its error added and is not
        // clamped.
        float yaw = Mth.m_14177_(baseYaw + yawError);
        float pitch = basePitch + pitchError;

        // A shot is attempted on every tick the target is visible. The pace of fire is left to the
        // ShootResult, and this goal does not keep its own cooldown.
        ShootResult result = operator.shoot(() -> pitch, () -> yaw);

        // Only these three results trigger an action. Any other result simply tries again on the
        // next tick.
        switch (result) {
            case NEED_BOLT -> operator.bolt();
            case NO_AMMO -> operator.reload();
            case NOT_DRAW -> operator.draw(mob::m_21205_); // weapon not drawn — redraw
            default -> { /* other results need no action */ }
        }
    }
}
