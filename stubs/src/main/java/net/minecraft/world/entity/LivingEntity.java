// Stand-in for Minecraft's LivingEntity, so the mods can run here.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;

    public LivingEntity(Level level) {
        super(level);
        eyeHeight = 1.62F;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
    }

    /** broadcastBreakEvent: tells watching clients a held item broke; no client watches here */
    public void m_21190_(InteractionHand hand) {
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    /** Dies: what it drops goes to LivingDropsEvent, then into the level unless the event is canceled; it leaves the level. */
    public void kill() {
        health = 0;
        List<ItemEntity> drops = new ArrayList<>();
        dropEquipment(drops);
        LivingDropsEvent event = new LivingDropsEvent(this, drops);
        if (!MinecraftForge.EVENT_BUS.post(event)) event.getDrops().forEach(level::m_7967_);
        discard();
    }

    protected void dropEquipment(List<ItemEntity> drops) {
    }
}
