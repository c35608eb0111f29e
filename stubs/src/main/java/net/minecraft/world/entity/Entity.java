// Stand-in for Minecraft's Entity, so the mods can run here.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A plain holder of position, motion, rotation and removal, with no bounding box; its random is
 * seeded from the id, where Minecraft gives each entity a fresh seed.
 */
public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final int id = NEXT_ID.incrementAndGet();
    protected final Level level;
    /** Seeded from the id, so a run is repeatable. */
    protected final RandomSource random = RandomSource.create(id * 0x9E3779B97F4A7C15L);
    private final CompoundTag persistentData = new CompoundTag();
    private final SynchedEntityData entityData = new SynchedEntityData();
    protected float eyeHeight;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround, removed;

    public Entity(Level level) {
        this.level = level;
    }

    public int m_19879_() {
        return id;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
    }

    /** chunkPosition */
    public ChunkPos m_146902_() {
        BlockPos pos = m_20183_();
        return new ChunkPos(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }

    public double m_20188_() {
        return m_20186_() + eyeHeight;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        deltaMovement = motion;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    /** Yaw 0 faces +z and 90 faces -x; a positive pitch looks down. */
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** lookAngle: the unit vector of the view direction */
    public Vec3 m_20156_() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    /** Takes it out of its level; adding it again brings it back, as when its chunk is reloaded. */
    public void discard() {
        level.removeEntity(this);
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public double m_20280_(Entity other) {
        return position.m_82557_(other.position);
    }

    public RandomSource m_217043_() {
        return random;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** entityData */
    public SynchedEntityData m_20088_() {
        return entityData;
    }

    /** One game tick: it moves by its delta movement. */
    public void tick() {
        // Adds the motion to the position with no collision, gravity or drag; Minecraft's
        // Entity.tick does not move the entity, its subclasses do through move.
        if (!deltaMovement.equals(Vec3.f_82478_)) position = position.m_82549_(deltaMovement);
    }
}
