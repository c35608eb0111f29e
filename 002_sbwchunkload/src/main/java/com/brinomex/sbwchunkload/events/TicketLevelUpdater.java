/*
 * Once per server tick, reads a distance value from the server, clamps it into a ticket radius and
 * applies that radius to the ChunkTicketManager of each level the server returns. The first call
 * does this at once, and later calls only every 100 ticks, using static state shared across calls.
 */
package com.brinomex.sbwchunkload.events;

import com.brinomex.sbwchunkload.ticket.ChunkTicketManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server tick hook that updates the chunk ticket level used for chunk loading
 * so that it follows the server's simulation distance (clamped to 1..3).
 */
@Mod.EventBusSubscriber(modid = "sbwchunkload", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TicketLevelUpdater {

    /**
     * -1 means not yet computed, so the first tick skips the 100-tick throttle.
     */
    private static int ticketLevel = -1;
    private static int lastSimulationDistance = -1;
    private static int tickCounter = 0;

    private TicketLevelUpdater() {}

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Skipping START runs the work once per tick, not twice.
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = event.getServer();
        if (ticketLevel >= 0) {
            tickCounter++;
            if (tickCounter % 100 != 0) return; // re-check only every 100 ticks (~5s)
        }
        int simDist = server.m_6846_().m_184213_();
        // Clamps the value into 1..3, so 12 gives 3, 0 gives 1 and 2 stays 2.
        int level = Math.min(3, Math.max(1, simDist));
        // This only controls logging, because the radius below is reapplied on every check.
        if (level != ticketLevel || simDist != lastSimulationDistance) {
            lastSimulationDistance = simDist;
            ticketLevel = level;
            System.out.println("[sbwchunkload] ticketLevel=" + ticketLevel + " (simulationDistance=" + simDist + ")");
        }
        for (ServerLevel serverLevel : server.m_129785_()) {
            ChunkTicketManager.forLevel(serverLevel).setTicketRadius(ticketLevel);
        }
    }
}
