// Stand-in for Minecraft's BlockEntity: the data a block keeps at its position.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
    /** setChanged: the data is saved with the level, which here is always in memory */
    public void m_6596_() {
    }
}
