// Stand-in for Minecraft's Explosion: its centre and the blocks it is to break.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Vec3 position;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 getPosition() {
        return position;
    }

    public List<BlockPos> getToBlow() {
        return toBlow;
    }
}
