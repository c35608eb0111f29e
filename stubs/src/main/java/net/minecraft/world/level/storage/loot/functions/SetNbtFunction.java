// Stand-in for Minecraft's SetNbtFunction: merges a tag into the rolled stack.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.nbt.CompoundTag;

public class SetNbtFunction {
    public static LootItemFunction.Builder m_81187_(CompoundTag tag) {
        return () -> (stack, context) -> {
            CompoundTag target = stack.m_41784_();
            for (String key : tag.m_128431_()) {
                copy(tag, key, target);
            }
            return stack;
        };
    }

    private static void copy(CompoundTag from, String key, CompoundTag to) {
        if (from.m_128425_(key, CompoundTag.TAG_COMPOUND)) to.m_128365_(key, from.m_128469_(key).m_6426_());
        else if (from.m_128425_(key, CompoundTag.TAG_STRING)) to.m_128359_(key, from.m_128461_(key));
        else if (from.m_128425_(key, CompoundTag.TAG_BYTE)) to.m_128344_(key, from.m_128445_(key));
        else to.m_128405_(key, from.m_128451_(key));
    }
}
