// Stand-in for Minecraft's Level, so the mods can run here.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create(new ResourceLocation("dimension"), new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.create(new ResourceLocation("dimension"), new ResourceLocation("the_nether"));

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;

    protected Level(boolean isClientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = isClientSide;
        this.dimension = dimension;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }
}
