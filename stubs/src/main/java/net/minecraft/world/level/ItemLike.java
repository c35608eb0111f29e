// Stand-in for Minecraft's ItemLike, so the mods can run here.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
