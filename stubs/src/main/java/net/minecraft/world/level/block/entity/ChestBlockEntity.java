// Stand-in for Minecraft's ChestBlockEntity: 27 slots of item stacks.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity implements Container {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(27, ItemStack.f_41583_));

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Stores the stack as given; Minecraft's chest also caps the stack to the slot's size
        // limit and first unpacks any pending loot table.
        items.set(slot, stack);
        m_6596_();
    }
}
