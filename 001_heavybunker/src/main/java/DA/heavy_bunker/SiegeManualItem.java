/*
 * Handheld guide item. When level.m_5776_() is false, using it sends the siege core guide from
 * BunkerSiegeHelper and a French tip about the Repair Node, then plays a sound at the player. Its
 * tooltip shows three fixed French lines ahead of whatever the base Item adds.
 */
package DA.heavy_bunker;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Holds no state of its own; all behavior lives in the two overrides.
 */
public class SiegeManualItem extends Item {
    public SiegeManualItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.m_5776_()) {
            BunkerSiegeHelper.sendCoreGuide(player);
            player.m_5661_(Component.m_237113_("Astuce : clic droit sur le Repair Node donne le materiau exact qu'il faut mettre dans son coffre.")
                    .m_130940_(ChatFormatting.GREEN), false);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11713_, SoundSource.PLAYERS, 0.65f, 1.2f);
        }
        // The flag paired with the stack is level.m_5776_() itself, so the two sides return
        // different results for the same use.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Manuel rapide pour comprendre l'extension Siege Core.")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("Clic droit dans la main : affiche les etapes d'installation.")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("A garder dans le tab creatif pour guider les joueurs.")
                .m_130940_(ChatFormatting.DARK_GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
