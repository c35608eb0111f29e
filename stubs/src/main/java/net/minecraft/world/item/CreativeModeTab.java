// Stand-in for Minecraft's CreativeModeTab: a title, an icon and the items its generator lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder builder) {
        displayName = builder.displayName;
        icon = builder.icon;
        generator = builder.generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return displayName;
    }

    public ItemStack getIconItem() {
        // Calls the supplier on each call; Minecraft keeps the first stack.
        return icon.get();
    }

    /** Runs the generator, as opening the tab does; the same item twice is refused. */
    public List<ItemStack> getDisplayItems() {
        // Minecraft returns what the last buildContents gathered instead of running the generator
        // here.
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), item -> {
            // Matches on the item alone; Minecraft also tells stacks apart by tag.
            if (items.stream().anyMatch(s -> s.m_41720_() == item.m_5456_())) throw new IllegalStateException("Accidentally adding the same item stack twice " + item);
            items.add(new ItemStack(item));
        });
        return items;
    }

    public record ItemDisplayParameters() {
    }

    public interface Output {
        /** accept */
        void m_246326_(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component displayName;
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (parameters, output) -> {
        };

        /** title */
        public Builder m_257941_(Component title) {
            displayName = title;
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
