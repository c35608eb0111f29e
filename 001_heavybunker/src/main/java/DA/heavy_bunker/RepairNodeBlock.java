/*
 * Repairs cracked heavy blocks around it on a repeating scheduled tick. Each repair is paid for
 * from containers touching the block. The hook that takes an old state schedules the first tick,
 * and each tick schedules the next. A tick repairs at most one crack level on one block, and only
 * when a bunker core lies within the configured radius. A placing player gets a setup hint, and
 * right-clicking sends a diagnostic from BunkerSiegeHelper.
 */
package DA.heavy_bunker;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class RepairNodeBlock extends Block {
    public RepairNodeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable net.minecraft.world.entity.LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // Only a player placer gets the hint, and only on the server; any other placer gets no
        // message.
        if (!level.m_5776_() && placer instanceof Player player) {
            player.m_5661_(Component.m_237113_("Repair Node place. Colle un coffre/barrel contre lui avec les materiaux de base, puis clic droit pour le diagnostic.")
                    .m_130940_(net.minecraft.ChatFormatting.GREEN), false);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The diagnostic and sound run on the server; the client only returns the side-dependent
        // result.
        if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
            BunkerSiegeHelper.sendRepairNodeDiagnostic(serverLevel, pos, player);
            level.m_5594_(null, pos, SoundEvents.f_11762_, SoundSource.BLOCKS, 0.45F, 1.35F);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        if (!level.m_5776_()) {
            // This starts the self-repeating tick; later ticks are scheduled only from the tick
            // method below.
            level.m_186460_(pos, this, Config.REPAIR_NODE_INTERVAL_TICKS.get());
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        tryRepairNearby(level, pos);
        // Rescheduling after every tick, whether or not a repair happened, keeps the node polling.
        // The interval is read from Config each time, so a changed value applies from the next
        // schedule.
        level.m_186460_(pos, this, Config.REPAIR_NODE_INTERVAL_TICKS.get());
    }

    private void tryRepairNearby(ServerLevel level, BlockPos nodePos) {
        // With no core within BUNKER_CORE_RADIUS, the node does nothing this tick.
        if (BunkerSiegeHelper.findNearestCore(level, nodePos, Config.BUNKER_CORE_RADIUS.get()) == null) {
            return;
        }

        // The scan covers a cube with sides of 2r+1. The target and its material are the ones the
        // diagnostic names: the highest crack, then the block nearest the node.
        BlockPos target = BunkerSiegeHelper.findMostDamagedHeavyBlock(level, nodePos, Config.REPAIR_NODE_RADIUS.get());
        if (target == null) {
            return;
        }
        BlockState targetState = level.m_8055_(target);
        // A family block needs its base block item, so a cracked Heavy Cobblestone needs
        // cobblestone; a decorative block needs its own item. Without it, the block stays cracked.
        Item material = BunkerSiegeHelper.getRepairMaterial(targetState.m_60734_());
        // With no material mapping, the short-circuit means no container is touched. Otherwise the
        // material is taken from the containers before the repair is tried.
        if (material == null || !BunkerSiegeHelper.consumeFromAdjacentContainers(level, nodePos, material)) {
            return;
        }

        // The sound plays only when repairOneLevel reports a change.
        if (BunkerSiegeHelper.repairOneLevel(level, target, targetState, false)) {
            level.m_5594_(null, nodePos, SoundEvents.f_12374_, SoundSource.BLOCKS, 0.25F, 1.8F);
        }
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        // The tooltip lines are added before the superclass's, so they appear first.
        tooltip.add(Component.m_237113_("Repare automatiquement les blocs Heavy fissures autour de lui.")
                .m_130940_(net.minecraft.ChatFormatting.GREEN));
        tooltip.add(Component.m_237113_("Clic droit pose : diagnostic complet du node.")
                .m_130940_(net.minecraft.ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("Besoin : un coffre/barrel colle au node avec le materiau de base du bloc a reparer.")
                .m_130940_(net.minecraft.ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_("Exemple : Heavy Cobblestone fissure = cobblestone dans le coffre.")
                .m_130940_(net.minecraft.ChatFormatting.DARK_GRAY));
        super.m_5871_(stack, level, tooltip, flag);
    }
}
