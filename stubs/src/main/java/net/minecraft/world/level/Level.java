// Stand-in for Minecraft's Level, so the mods can run here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create(new ResourceLocation("dimension"), new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.create(new ResourceLocation("dimension"), new ResourceLocation("the_nether"));

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final WorldBorder worldBorder = new WorldBorder();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /** Sounds played, in order. */
    public final List<PlayedSound> sounds = new ArrayList<>();

    public record PlayedSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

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

    /** getBlockState: air where nothing was set */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.AIR.m_49966_();
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** setBlock: stores the state; a new block gets its block entity, then its on-place hook. False when nothing changed. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (!old.m_60713_(state.m_60734_())) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock holder) blockEntities.put(pos, holder.newBlockEntity(pos, state));
            state.m_60734_().m_6807_(state, this, pos, old, false);
        }
        return true;
    }

    /** removeBlock: air in its place */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /** isLoaded: every chunk is in memory, so any position within the build height */
    public boolean m_46805_(BlockPos pos) {
        return pos.m_123342_() >= -64 && pos.m_123342_() < 320;
    }

    /** scheduleTick: only a server level ticks blocks */
    public void m_186460_(BlockPos pos, Block block, int delay) {
    }

    /** playSound, at the centre of a block */
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(pos.m_7949_(), sound, source, volume, pitch));
    }

    /** getWorldBorder */
    public WorldBorder m_6857_() {
        return worldBorder;
    }

    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    /** addFreshEntity: fires EntityJoinLevelEvent; a canceled join keeps it out */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.put(entity.m_19879_(), entity);
        entity.setRemoved(false);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.m_19879_());
        entity.setRemoved(true);
    }

    /** getEntity by id; null once it has left */
    @Nullable
    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    /** getEntities: m_142273_ gives a copy of the entities now in the level */
    public LevelEntityGetter<Entity> m_142646_() {
        return () -> List.copyOf(entities.values());
    }

    /** Whether a block other than air stands on the straight line between the two points (sampled every 1/8 block). */
    public boolean isSightBlocked(Vec3 from, Vec3 to) {
        int steps = (int) Math.ceil(Math.sqrt(from.m_82557_(to)) * 8);
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.m_82549_(to.m_82492_(from.f_82479_, from.f_82480_, from.f_82481_).m_82490_((double) i / steps));
            if (!m_8055_(BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_)).m_60795_()) return true;
        }
        return false;
    }
}
