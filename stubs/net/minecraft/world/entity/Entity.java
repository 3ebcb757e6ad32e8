// Stand-in for Minecraft 1.21.1's Entity (with NeoForge's additions): position, data, saving.
package net.minecraft.world.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder {
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        this.defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public float getYHeadRot() { return yRot; } // no AI turns the head away from the body
    public float getXRot() { return xRot; }
    public CompoundTag getPersistentData() { return persistentData; }

    /**
     * Entity position is saved here as three separate X, Y and Z doubles, while Minecraft saves it
     * as one "Pos" list of three doubles, along with motion, rotation, UUID and more.
     */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public double distanceToSqr(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Component getDisplayName() {
        return type.getDescription();
    }

    /**
     * Empty here, while Minecraft recomputes the entity's dimensions and bounding box.
     */
    public void refreshDimensions() {
    }

    public void onAddedToLevel() {
    }

    public void startSeenByPlayer(ServerPlayer player) {
    }

    public void stopSeenByPlayer(ServerPlayer player) {
    }

    public void tick() {
        tickCount++;
    }

    // The sound reaches the client, which plays it here
    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Always uses the hostile source and the client's sound manager, while Minecraft's Entity
        // plays through the level with the entity's own sound source and skips silent entities.
        Minecraft.getInstance().getSoundManager().play(
                new SimpleSoundInstance(sound, SoundSource.HOSTILE, volume, pitch, random, x, y, z));
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.put("NeoForgeData", persistentData);
        tag.put("neoforge:attachments", serializeAttachments(null));
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        persistentData = tag.getCompound("NeoForgeData");
        deserializeAttachments(null, tag.getCompound("neoforge:attachments"));
        readAdditionalSaveData(tag);
    }
}
