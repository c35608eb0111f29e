// Stand-in for Forge's LevelEvent, fired on the Forge bus about a level as a whole.
package net.minecraftforge.event.level;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class LevelEvent extends Event {
    private final Level level;

    public LevelEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    /** When the level is unloaded, as the server stops or its world is left. */
    public static class Unload extends LevelEvent {
        public Unload(Level level) {
            super(level);
        }
    }
}
