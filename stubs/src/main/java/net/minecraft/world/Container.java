// Stand-in for Minecraft's Container: numbered slots of item stacks.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    /** getContainerSize */
    int m_6643_();

    /** getItem */
    ItemStack m_8020_(int slot);

    void setItem(int slot, ItemStack stack);

    /** setChanged */
    void m_6596_();
}
