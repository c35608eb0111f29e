/*
 * Adds crack levels to heavy blocks instead of repairing them. A plain use cracks the clicked
 * block by one level. When m_6144_ is true on the player (the tooltip's shift use), the use covers
 * a cube around the clicked block sized by RESONANCE_HAMMER_SNEAK_RADIUS and adds one level to
 * each block that takes it. Crack changes, particles, sounds and durability loss happen only on
 * the server; the client returns success once the crackable check passes.
 */
package DA.heavy_bunker;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ResonanceHammerItem extends PickaxeItem {
    public ResonanceHammerItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // Every stack shows this same fixed name, whatever data it carries.
        return Component.m_237113_("Pioche de fissuration");
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        BlockState clickedState = level.m_8055_(clickedPos);

        // A block that can't crack gets a red message from the server, and no other block is
        // touched, even in the shift mode.
        if (!BunkerSiegeHelper.isCrackableHeavyBlock(clickedState)) {
            if (!level.m_5776_() && context.m_43723_() != null) {
                context.m_43723_().m_5661_(Component.m_237113_("Ce bloc ne peut pas recevoir de fissure.").m_130940_(net.minecraft.ChatFormatting.RED), true);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }

        // The client stops here; the loop below runs only on the server.
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        // Radius 0 makes min and max the clicked block, so the loop visits one position; radius 2
        // gives a 5x5x5 cube of 125 positions.
        int radius = context.m_43723_() != null && context.m_43723_().m_6144_() ? Config.RESONANCE_HAMMER_SNEAK_RADIUS.get() : 0;
        int cracked = 0;
        BlockPos min = clickedPos.m_7918_(-radius, -radius, -radius);
        BlockPos max = clickedPos.m_7918_(radius, radius, radius);

        for (BlockPos mutablePos : BlockPos.m_121940_(min, max)) {
            BlockPos pos = mutablePos.m_7949_();
            BlockState state = level.m_8055_(pos);
            // A false result from increaseCrack leaves the block uncounted and without particles;
            // if no block is counted, the player gets the already-at-maximum message.
            if (!BunkerSiegeHelper.increaseCrack(level, pos, state, 1)) {
                continue;
            }

            cracked++;
            // The state is read again after the increase, so the particles show the block as it
            // now is.
            BlockState updatedState = level.m_8055_(pos);
            if (level instanceof ServerLevel serverLevel) {
                // Twelve particles spread around a point just above the block centre.
                serverLevel.m_8767_(
                        new BlockParticleOption(ParticleTypes.f_123794_, updatedState),
                        pos.m_123341_() + 0.5,
                        pos.m_123342_() + 0.55,
                        pos.m_123343_() + 0.5,
                        12,
                        0.32,
                        0.32,
                        0.32,
                        0.04
                );
            }
        }

        if (context.m_43723_() != null) {
            if (cracked > 0) {
                // The clicked block's level is read after the loop, so the message shows the new
                // value: 1/3 after the first use on an uncracked block.
                int clickedLevel = BunkerSiegeHelper.getCrackLevel(level.m_8055_(clickedPos));
                // The hammer loses one durability per use, however many blocks cracked.
                context.m_43722_().m_41622_(1, context.m_43723_(), player -> player.m_21190_(context.m_43724_()));
                // A single-block use reports the clicked block's level; a shift use reports how
                // many blocks cracked.
                Component message = radius == 0
                        ? Component.m_237113_("Fissure appliquee : niveau " + clickedLevel + "/3")
                        : Component.m_237113_("Onde de fissuration : " + cracked + " bloc(s)");
                context.m_43723_().m_5661_(message.m_6881_().m_130940_(net.minecraft.ChatFormatting.YELLOW), true);
            } else {
                context.m_43723_().m_5661_(Component.m_237113_("Ce bloc est deja fissure au maximum : 3/3.")
                        .m_130940_(net.minecraft.ChatFormatting.GOLD), true);
            }
        }

        // Sounds play only when at least one block cracked.
        if (cracked > 0) {
            level.m_5594_(null, clickedPos, SoundEvents.f_12442_, SoundSource.BLOCKS, 1.0F, 0.72F);
            level.m_5594_(null, clickedPos, SoundEvents.f_11668_, SoundSource.PLAYERS, 0.35F, 1.7F);
        }

        // The server returns CONSUME whether or not anything cracked.
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Clic droit : ajoute une fissure au bloc vise.").m_130940_(net.minecraft.ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Maj + clic droit : fissure les blocs compatibles autour.").m_130940_(net.minecraft.ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_("Trois clics font passer le bloc de 0/3 a 3/3.").m_130940_(net.minecraft.ChatFormatting.DARK_GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
