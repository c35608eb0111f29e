/*
 * Defines a block that talks to the player. Placing it sends the placer a chat hint, and using it
 * either shows a usage guide while sneaking or runs a bunker scan, both through BunkerSiegeHelper.
 * Its item tooltip describes the same actions. Chat messages and sounds happen only when
 * level.m_5776_() is false.
 */
package DA.heavy_bunker;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class BunkerCoreBlock extends Block {
    public BunkerCoreBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // Only a placer that is a Player gets the hint; another entity or a null placer places the
        // block silently.
        if (!level.m_5776_() && placer instanceof Player player) {
            // The hint names the same two actions that m_6227_ branches on, so keep them in step
            // if the controls change.
            player.m_5661_(Component.m_237113_("Siege Core actif. Clic droit = scan du bunker | Sneak + clic droit = aide rapide.")
                    .m_130940_(ChatFormatting.AQUA), false);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.m_5776_()) {
            // Sneaking selects the guide, and otherwise the scan runs. Each is followed by its own
            // sound, differing in volume (0.55 vs 0.6) and pitch (1.4 vs 1.2).
            if (player.m_6144_()) {
                BunkerSiegeHelper.sendCoreGuide(player);
                level.m_5594_(null, pos, SoundEvents.f_12216_.m_203334_(), SoundSource.BLOCKS, 0.55F, 1.4F);
            } else {
                BunkerSiegeHelper.sendCoreScan(level, pos, player);
                level.m_5594_(null, pos, SoundEvents.f_11736_, SoundSource.BLOCKS, 0.6F, 1.2F);
            }
        }
        // The result is built from the same flag as the guard above, so it follows whichever side
        // the branch ran on.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Centre intelligent du bunker.").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("Clic droit pose : scan lisible de l'integrite.").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Sneak + clic droit : affiche le guide d'utilisation.").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_("Avec un Core proche, les explosions fissurent les Heavy Blocks au lieu de les supprimer directement.").m_130940_(ChatFormatting.DARK_GRAY));
        // The block's own lines are added before super runs, so they appear first in the tooltip.
        super.m_5871_(stack, level, tooltip, flag);
    }
}
