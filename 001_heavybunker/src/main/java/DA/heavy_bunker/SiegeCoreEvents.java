/*
 * Reacts to explosions on a server level that happen within the configured core radius of a siege
 * core. Every position in a sphere around the blast center is passed once to increaseCrack.
 * Crackable heavy blocks are then taken out of the blast's affected list, so they gain a crack
 * instead of breaking. Other affected positions next to a crackable heavy block are collected and
 * handed to a task queued on the server. That task places up to a configured number of emergency
 * foam blocks and plays one sound.
 */
package DA.heavy_bunker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "heavy_bunker")
public final class SiegeCoreEvents {
    private SiegeCoreEvents() {
    }

    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // Client-side levels are ignored, because the helper calls and the queued server task
        // below need a ServerLevel.
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        Explosion explosion = event.getExplosion();
        Vec3 explosionCenter = explosion.getPosition();
        // The explosion position's three coordinates become one block position, used both for the
        // core search and as the crack sphere's center.
        BlockPos centerPos = BlockPos.m_274561_(explosionCenter.f_82479_, explosionCenter.f_82480_, explosionCenter.f_82481_);
        int coreRadius = Config.BUNKER_CORE_RADIUS.get();
        // An explosion farther than the configured core radius from a siege core is left
        // untouched: no cracking, no protected blocks and no foam.
        if (!BunkerSiegeHelper.hasSiegeCoreNearby(level, centerPos, coreRadius)) {
            return;
        }

        crackHeavyBlocksAroundExplosion(level, centerPos);

        List<BlockPos> foamCandidates = new ArrayList<>();
        // removeIf both filters and visits each affected position. A crackable heavy block gets
        // one crack and is removed from the list. A crackable block that also lies in the crack
        // sphere therefore goes through increaseCrack twice per explosion. Every other block stays
        // in the list, and is kept as a foam candidate when it is next to a crackable heavy block.
        event.getAffectedBlocks().removeIf(pos -> {
            BlockState state = level.m_8055_(pos);
            if (BunkerSiegeHelper.isCrackableHeavyBlock(state)) {
                BunkerSiegeHelper.increaseCrack(level, pos, state, 1);
                return true;
            }
            if (BunkerSiegeHelper.isNearCrackableHeavyBlock(level, pos)) {
                foamCandidates.add(pos.m_7949_());
            }
            return false;
        });

        // Nothing is queued when no candidate was found.
        if (!foamCandidates.isEmpty()) {
            // Foam is queued as a task for after this tick rather than placed here, so the air check
            // in placeEmergencyFoam runs after the blast has cleared these positions.
            level.m_7654_().m_6937_(new TickTask(level.m_7654_().m_129921_(), () -> placeEmergencyFoam(level, foamCandidates)));
        }
    }

    /**
     * Walks the cube around the center and skips any position whose squared distance exceeds
     * radius squared, leaving a sphere. For radius 2 the cube has 125 positions: (2,1,0) has
     * squared distance 5 > 4 and is skipped, while (1,1,1) has 3 and is kept. Each kept state is
     * passed to increaseCrack with amount 1, whatever the block.
     */
    private static void crackHeavyBlocksAroundExplosion(ServerLevel level, BlockPos centerPos) {
        int radius = Config.EXPLOSION_CRACK_RADIUS.get();
        int radiusSqr = radius * radius;
        BlockPos min = centerPos.m_7918_(-radius, -radius, -radius);
        BlockPos max = centerPos.m_7918_(radius, radius, radius);
        for (BlockPos pos : BlockPos.m_121940_(min, max)) {
            int dx = pos.m_123341_() - centerPos.m_123341_();
            int dy = pos.m_123342_() - centerPos.m_123342_();
            int dz = pos.m_123343_() - centerPos.m_123343_();
            if (dx * dx + dy * dy + dz * dz > radiusSqr) {
                continue;
            }

            BlockState state = level.m_8055_(pos);
            BunkerSiegeHelper.increaseCrack(level, pos, state, 1);
        }
    }

    /**
     * Candidates keep the order the explosion listed them in. Each one is checked again when the
     * task runs: it must pass the m_46805_ check, pass the air check, and still be next to a
     * crackable heavy block. With a maximum of 0, nothing is placed and no sound plays.
     */
    private static void placeEmergencyFoam(ServerLevel level, List<BlockPos> candidates) {
        int placed = 0;
        int maxFoam = Config.EMERGENCY_FOAM_MAX_BLOCKS.get();
        for (BlockPos pos : candidates) {
            if (placed >= maxFoam) {
                break;
            }
            if (!level.m_46805_(pos) || !level.m_8055_(pos).m_60795_() || !BunkerSiegeHelper.isNearCrackableHeavyBlock(level, pos)) {
                continue;
            }

            // Sets the foam block's default state with flag 3 (block update plus sync to clients).
            // It then passes the foam block and the configured lifetime in ticks to m_186460_.
            level.m_7731_(pos, Heavy_bunker.EMERGENCY_FOAM.get().m_49966_(), 3);
            level.m_186460_(pos, Heavy_bunker.EMERGENCY_FOAM.get(), Config.EMERGENCY_FOAM_LIFETIME_TICKS.get());
            placed++;
        }

        // Only one sound plays per task, at the first candidate, even if that candidate itself was
        // skipped.
        if (placed > 0) {
            BlockPos soundPos = candidates.get(0);
            level.m_5594_(null, soundPos, SoundEvents.f_12392_, SoundSource.BLOCKS, 0.8f, 0.65f);
        }
    }
}
