// Stand-in for Forge's ExplosionEvent, fired on the Forge bus around an explosion.
package net.minecraftforge.event.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class ExplosionEvent extends Event {
    private final Level level;
    private final Explosion explosion;

    public ExplosionEvent(Level level, Explosion explosion) {
        this.level = level;
        this.explosion = explosion;
    }

    public Level getLevel() {
        return level;
    }

    public Explosion getExplosion() {
        return explosion;
    }

    /** Once the blocks to break are known, before they break; handlers may change the list. */
    public static class Detonate extends ExplosionEvent {
        public Detonate(Level level, Explosion explosion) {
            super(level, explosion);
        }

        public List<BlockPos> getAffectedBlocks() {
            return getExplosion().getToBlow();
        }
    }
}
