// Stand-in for Minecraft's Component: chat text, literal or by translation key.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text with its siblings; a translation key stands for itself, as with no language loaded. */
    String getString();

    /** copy */
    MutableComponent m_6881_();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
