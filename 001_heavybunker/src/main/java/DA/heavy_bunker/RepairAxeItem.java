/*
 * Lets an axe repair cracked heavy blocks: using it on a crackable block lowers its crack level by
 * one. Unless the creative flag is set, each repair costs one unit of the block's repair material.
 * Any other block gets the normal axe use. The server applies the change, sound, tool damage and
 * status message; the client only returns the matching result.
 */
package DA.heavy_bunker;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class RepairAxeItem extends AxeItem {
    public RepairAxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);

        // A block that is not crackable gets the axe's own use, such as stripping a log.
        if (!BunkerSiegeHelper.isCrackableHeavyBlock(state)) {
            return super.m_6225_(context);
        }

        int currentCrack = state.m_61143_(HeavyBlock.CRACK_LEVEL);
        // A block already at crack 0 has nothing to repair, so the use passes to other handlers.
        if (currentCrack <= 0) {
            return InteractionResult.PASS;
        }

        // Without a player there is no inventory to pay from and no one to message.
        if (context.m_43723_() == null) {
            return InteractionResult.PASS;
        }

        Item requiredMaterial = BunkerSiegeHelper.getRepairMaterial(state.m_60734_());
        // A block with no material mapped in BunkerSiegeHelper can't be repaired with the axe.
        if (requiredMaterial == null) {
            return InteractionResult.PASS;
        }

        boolean creative = context.m_43723_().m_150110_().f_35937_;
        ItemStack materialStack = ItemStack.f_41583_;

        if (!creative) {
            // The list f_35974_ is searched in order and its first non-empty match is taken; the
            // off hand is checked only when this search finds nothing.
            for (ItemStack inventoryStack : context.m_43723_().m_150109_().f_35974_) {
                if (inventoryStack.m_150930_(requiredMaterial) && !inventoryStack.m_41619_()) {
                    materialStack = inventoryStack;
                    break;
                }
            }

            if (materialStack.m_41619_()) {
                ItemStack offhand = context.m_43723_().m_21206_();
                if (offhand.m_150930_(requiredMaterial) && !offhand.m_41619_()) {
                    materialStack = offhand;
                }
            }
        }

        // The missing-material message is sent only from the server, so it is shown once. The
        // result returned here is the same one a repair returns.
        if (!creative && materialStack.m_41619_()) {
            if (!level.m_5776_()) {
                context.m_43723_().m_5661_(Component.m_237113_("Materiau requis : ").m_130940_(net.minecraft.ChatFormatting.RED)
                        .m_7220_(Component.m_237115_(requiredMaterial.m_5524_()).m_130940_(net.minecraft.ChatFormatting.YELLOW)), true);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }

        if (!level.m_5776_()) {
            // One unit is taken only after the material check above passed; creative repairs cost
            // nothing.
            if (!creative) {
                materialStack.m_41774_(1);
            }
            // For example, a block at crack 2 drops to 1, and the message below reads 1/3.
            level.m_7731_(pos, state.m_61124_(HeavyBlock.CRACK_LEVEL, currentCrack - 1), 3);
            level.m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS, 0.8F, 1.2F);
            // The axe loses one durability per repair; the callback gets the player and uses the
            // hand taken from the context.
            context.m_43722_().m_41622_(1, context.m_43723_(), player -> player.m_21190_(context.m_43724_()));
            context.m_43723_().m_5661_(Component.m_237113_("Fissure reparee : niveau " + (currentCrack - 1) + "/3").m_130940_(net.minecraft.ChatFormatting.GREEN), true);
        }

        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Clic droit sur un bloc fissure pour le reparer.").m_130940_(net.minecraft.ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Consomme le materiau correspondant au bloc.").m_130940_(net.minecraft.ChatFormatting.DARK_GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
