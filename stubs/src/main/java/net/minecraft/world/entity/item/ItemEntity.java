// Stand-in for Minecraft's ItemEntity: a stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level);
        this.stack = stack;
        // Minecraft also gives it a random yaw and toss.
        setPos(x, y, z);
    }

    public ItemStack getItem() {
        return stack;
    }

    /** setDefaultPickUpDelay */
    public void m_32060_() {
        pickupDelay = 10;
    }
}
