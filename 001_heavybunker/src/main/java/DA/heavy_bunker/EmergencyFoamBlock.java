/*
 * Temporary block that removes itself. Each placement where m_5776_ is false schedules a block
 * tick after Config.EMERGENCY_FOAM_LIFETIME_TICKS, and that tick clears the position and plays a
 * sound.
 */
package DA.heavy_bunker;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class EmergencyFoamBlock extends Block {
    public EmergencyFoamBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        if (!level.m_5776_()) {
            // Scheduled on every placement, so the lifetime is read from the config at that moment
            // and counts from placement.
            level.m_186460_(pos, this, Config.EMERGENCY_FOAM_LIFETIME_TICKS.get());
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Clears the position when the scheduled tick fires, without checking what state is there
        // first, and then plays the sound at the same spot.
        level.m_7471_(pos, false);
        level.m_5594_(null, pos, SoundEvents.f_12639_, SoundSource.BLOCKS, 0.45F, 0.7F);
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Temporary breach sealant created by a Bunker Core.").m_130940_(ChatFormatting.WHITE));
        tooltip.add(Component.m_237113_("It disappears automatically after a short delay.").m_130940_(ChatFormatting.GRAY));
        super.m_5871_(stack, level, tooltip, flag);
    }
}
