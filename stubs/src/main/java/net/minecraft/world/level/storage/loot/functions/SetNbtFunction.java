// Stand-in for Minecraft's SetNbtFunction: merges a tag into the rolled stack.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.nbt.CompoundTag;

public class SetNbtFunction {
    public static LootItemFunction.Builder m_81187_(CompoundTag tag) {
        return () -> (stack, context) -> {
            stack.m_41784_().merge(tag);
            return stack;
        };
    }
}
