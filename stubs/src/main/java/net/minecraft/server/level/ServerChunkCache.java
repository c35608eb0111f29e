// Stand-in for Minecraft's ServerChunkCache: records the region tickets added to each chunk, less those removed.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.ChunkPos;

public class ServerChunkCache {
    /** The distance of every region ticket added and not removed, by packed chunk key, in the order added. */
    public final Map<Long, List<Integer>> tickets = new HashMap<>();
    /** Packed keys of the chunks whose entities tick. */
    public final Set<Long> ticking = new HashSet<>();

    /** addRegionTicket */
    public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int distance, T value) {
        tickets.computeIfAbsent(pos.m_45588_(), k -> new ArrayList<>()).add(distance);
    }

    /** removeRegionTicket: the chunk's tickets of that distance go, as equal tickets are one ticket in the game */
    public <T> void m_8438_(TicketType<T> type, ChunkPos pos, int distance, T value) {
        List<Integer> added = tickets.get(pos.m_45588_());
        if (added != null && added.removeIf(d -> d == distance) && added.isEmpty()) tickets.remove(pos.m_45588_());
    }
}
