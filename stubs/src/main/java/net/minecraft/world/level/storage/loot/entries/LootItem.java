// Stand-in for Minecraft's LootItem: an entry that gives one stack of an item.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem extends LootPoolSingletonContainer {
    private final Item item;

    LootItem(Item item, int weight, int quality, Builder builder) {
        super(weight, quality, builder.m_79651_(), builder.m_79706_());
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    @Override
    public LootPoolEntryType m_6751_() {
        return LootPoolEntries.f_79620_;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = super.toJson();
        json.addProperty("name", ForgeRegistries.ITEMS.getKey(item).toString());
        return json;
    }

    @Override
    protected void m_6948_(Consumer<ItemStack> output, LootContext context) {
        output.accept(new ItemStack(item));
    }

    public static Builder m_79579_(ItemLike item) {
        return new Builder(item.m_5456_());
    }

    public static class Builder extends LootPoolSingletonContainer.Builder<Builder> {
        private final Item item;

        Builder(Item item) {
            this.item = item;
        }

        @Override
        protected Builder m_6897_() {
            return this;
        }

        @Override
        public LootItem m_7512_() {
            return new LootItem(item, f_79702_, f_79703_, this);
        }
    }
}
