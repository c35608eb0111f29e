// Stand-in for Minecraft's Pillager, so the mods can run here.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Pillager extends Mob {
    public Pillager(Level level) {
        super(level);
    }
}
