// Stand-in for Minecraft's Player: inventory, abilities, sneaking and the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.slf4j.Logger;

public class Player extends LivingEntity {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    /** Chat and action-bar messages in the order shown. */
    public final List<Message> messages = new ArrayList<>();
    private boolean sneaking;

    public record Message(Component text, boolean actionBar) {
    }

    public Player(Level level) {
        super(level);
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** The main hand is the selected inventory slot. */
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.f_35974_.get(inventory.selected) : super.getItemBySlot(slot);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.selected, stack);
        else super.m_8061_(slot, stack);
    }

    /** displayClientMessage: in chat, or above the hotbar when actionBar */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(new Message(message, actionBar));
        LOGGER.info("[{}] {}", actionBar ? "action bar" : "chat", message.getString());
    }

    /** Right-click on a block as the game runs it: the block's use, unless sneaking with something in hand; if that passes, the held item's useOn. */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        BlockState state = level.m_8055_(hit.blockPos());
        if (!sneaking || m_21205_().m_41619_() && m_21206_().m_41619_()) {
            InteractionResult result = state.m_60734_().m_6227_(state, level, hit.blockPos(), this, hand, hit);
            if (result == InteractionResult.SUCCESS || result == InteractionResult.CONSUME) return result;
        }
        ItemStack stack = m_21120_(hand);
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(new UseOnContext(this, hand, hit));
    }

    /** isShiftKeyDown */
    public boolean m_6144_() {
        return sneaking;
    }

    public void setShiftKeyDown(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** Forge's dig speed: the bare speed, as no item here carries a mineable tag and no effect is modelled. */
    public float getDigSpeed(BlockState state, @Nullable BlockPos pos) {
        return 1.0F;
    }
}
