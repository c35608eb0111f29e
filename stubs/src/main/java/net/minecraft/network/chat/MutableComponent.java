// Stand-in for Minecraft's MutableComponent: text with a colour and appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting color;

    MutableComponent(String text) {
        this.text = text;
    }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting format) {
        // Only the last format is kept, as the colour, while the game's style combines formats,
        // such as bold with a colour.
        color = format;
        return this;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public ChatFormatting getColor() {
        return color;
    }

    public List<Component> getSiblings() {
        return siblings;
    }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(text);
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text).m_130940_(color);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String toString() {
        return getString();
    }
}
