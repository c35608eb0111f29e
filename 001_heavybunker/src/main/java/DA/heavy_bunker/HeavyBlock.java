/*
 * Explosion-proof block that records blast damage as a CRACK_LEVEL from 0 to 3 instead of being
 * destroyed. onBlockExploded raises the level by one per explosion, and tryRepair lowers it by
 * one. Explosion resistance and mining hardness are read from Config on each call, so config
 * changes apply to blocks already placed.
 */
package DA.heavy_bunker;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.ForgeHooks;

public class HeavyBlock extends Block {
    /**
     * Four crack stages, where new blocks start at 0 through the default state set in the
     * constructor.
     */
    public static final IntegerProperty CRACK_LEVEL = IntegerProperty.m_61631_("crack_level", 0, 3);

    public HeavyBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(CRACK_LEVEL, 0));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(CRACK_LEVEL);
    }

    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        return Config.BLAST_RESISTANCE.get().floatValue();
    }

    /**
     * Progress per tick is the dig speed divided by the configured hardness, then by 30 with a
     * tool that qualifies for drops or by 100 otherwise. Example: dig speed 8 and hardness 50 give
     * 8 / 50 / 30 ≈ 0.0053 with the right tool, about 188 ticks to break. Without it they give
     * 0.0016, about 625 ticks.
     */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float hardness = Config.MINING_HARDNESS.get().floatValue();

        // A configured hardness of -1 makes the block unbreakable
        if (hardness == -1.0F) {
            return 0.0F;
        }

        int divisor = ForgeHooks.isCorrectToolForDrops(state, player) ? 30 : 100;
        return player.getDigSpeed(state, pos) / hardness / divisor;
    }

    // An explosion drops nothing from a heavy block, as the block stays standing.
    public boolean canDropFromExplosion(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        return false;
    }

    // Runs in place of the removal, while the block still stands.
    public void onBlockExploded(BlockState blockState, Level level, BlockPos pos, Explosion explosion) {
        if (!level.m_5776_()) {
            BlockState state = level.m_8055_(pos);
            // The state at pos is re-read and checked to be a heavy block before it is cracked.
            if (state.m_60734_() instanceof HeavyBlock) {
                int currentCrack = state.m_61143_(CRACK_LEVEL);
                // At level 3 further explosions leave the block as it is.
                if (currentCrack < 3) {
                    level.m_7731_(pos, state.m_61124_(CRACK_LEVEL, currentCrack + 1), 3);
                }
            }

        }
    }

    /**
     * Lowers the given state's crack level by one and writes it at pos. It returns false without
     * writing when the state has no CRACK_LEVEL or is already at 0, so callers can tell whether a
     * repair happened. Example: level 2 becomes 1 and true is returned.
     */
    public static boolean tryRepair(Level level, BlockPos pos, BlockState state) {
        if (!state.m_61138_(CRACK_LEVEL)) {
            return false;
        }

        int currentCrack = state.m_61143_(CRACK_LEVEL);
        if (currentCrack <= 0) {
            return false;
        }

        level.m_7731_(pos, state.m_61124_(CRACK_LEVEL, currentCrack - 1), 3);
        return true;
    }
}
