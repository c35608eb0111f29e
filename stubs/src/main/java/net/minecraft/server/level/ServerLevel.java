// Stand-in for Minecraft's ServerLevel: a level of the stand-in server, ticked by it.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** One game tick of this level: scheduled block ticks, then entities. */
    public void tick() {
        tickBlocks();
        tickEntities();
    }

    private void tickBlocks() {
    }

    private void tickEntities() {
    }
}
