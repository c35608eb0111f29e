// Stand-in for the vehicle mod's drone, with the controller it keeps in its synched data.
package com.atsuishio.superbwarfare.entity.vehicle;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class DroneEntity extends Entity {
    /** The controlling player's id as a string; "undefined" while nobody controls it. */
    public static final EntityDataAccessor<String> CONTROLLER = new EntityDataAccessor<>();

    public DroneEntity(Level level) {
        super(level);
        m_20088_().m_135372_(CONTROLLER, "undefined");
    }
}
