// Stand-in for Minecraft's ServerChunkCache: records the region tickets added to each chunk.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.ChunkPos;

public class ServerChunkCache {
    /** The distance of every region ticket added, by packed chunk key, in the order added. */
    public final Map<Long, List<Integer>> tickets = new HashMap<>();
    /** Packed keys of the chunks whose entities tick. */
    public final Set<Long> ticking = new HashSet<>();

    /** addRegionTicket */
    public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int distance, T value) {
        tickets.computeIfAbsent(pos.m_45588_(), k -> new ArrayList<>()).add(distance);
    }
}
