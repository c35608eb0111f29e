// Stand-in for Minecraft's Mob: goals, target, navigation, look control and sensing.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private final Sensing sensing = new Sensing(this);
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    @Nullable
    private LivingEntity target;
    private boolean aggressive;

    public Mob(Level level) {
        super(level);
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    /** setAggressive */
    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public boolean isAggressive() {
        return aggressive;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public Sensing m_21574_() {
        return sensing;
    }

    /** setDropChance: the chance that the item in the slot drops on death */
    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    @Override
    protected void dropEquipment(List<ItemEntity> drops) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            // Drops the stack unchanged, with no looting, recent-hit or vanishing-curse check and
            // no random damage, unlike Minecraft.
            if (!stack.m_41619_() && random.m_188501_() < dropChances.getOrDefault(slot, 0.085F)) {
                drops.add(new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack));
            }
        }
    }

    /** Goals, then looking, then moving along the path. */
    @Override
    public void tick() {
        // Minecraft also ticks a target selector, and ticks navigation before look control.
        f_21345_.tick();
        lookControl.tick();
        navigation.tick();
        super.tick();
    }
}
