// Stand-in for Minecraft's EmptyLootItem: an entry that gives nothing.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public class EmptyLootItem extends LootPoolSingletonContainer {
    EmptyLootItem(int weight, int quality, Builder builder) {
        super(weight, quality, builder.m_79651_(), builder.m_79706_());
    }

    @Override
    public LootPoolEntryType m_6751_() {
        return LootPoolEntries.f_79619_;
    }

    @Override
    protected void m_6948_(Consumer<ItemStack> output, LootContext context) {
    }

    public static Builder m_79533_() {
        return new Builder();
    }

    public static class Builder extends LootPoolSingletonContainer.Builder<Builder> {
        @Override
        protected Builder m_6897_() {
            return this;
        }

        @Override
        public EmptyLootItem m_7512_() {
            return new EmptyLootItem(f_79702_, f_79703_, this);
        }
    }
}
