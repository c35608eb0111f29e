// Stand-in for Minecraft's TicketType, so the mods can run here.
package net.minecraft.server.level;

import java.util.Comparator;

public class TicketType<T> {
    private TicketType() {
    }

    /** create */
    public static <T> TicketType<T> m_9462_(String name, Comparator<T> comparator) {
        return new TicketType<>();
    }
}
