/*
 * Zombie subclass that, when first added to a server level, rolls a random scale, color, level,
 * max health, armor and attack damage. Scale, color, level and boss-bar timer are kept in synced
 * entity data, and color, scale, level and the health roll are written to and read back from save
 * data. A server boss bar appears for tracking players for 100 ticks after each accepted hit and
 * is refreshed every server tick. Loot follows the level, every effect is refused, isBaby always
 * returns false, and natural spawning only requires a solid block within three blocks below.
 */
package com.prinevex.arkobimobs.entity.customMobs;

import com.prinevex.arkobimobs.entity.ColorableMob;
import com.prinevex.arkobimobs.entity.EntityVars;
import com.prinevex.arkobimobs.entity.IsCanBaby;
import com.prinevex.arkobimobs.entity.LevelableMob;
import com.prinevex.arkobimobs.level.BossBarHelper;
import com.prinevex.arkobimobs.level.LootTableHelper;
import com.prinevex.arkobimobs.level.MobLevelHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jetbrains.annotations.NotNull;

public class CustomZombie extends Zombie implements ColorableMob, IsCanBaby, LevelableMob {
    /**
     * Health roll kept outside the attribute so the bar name and save data can use it; it is 0.0
     * until onAddedToLevel or readAdditionalSaveData fills it.
     */
    private double customMaxHealth;
    /**
     * Reported through isCanBaby; isBaby below still always returns false.
     */
    private boolean canBaby = true;

    /**
     * Synced data ids, each registered with its default in defineSynchedData before it is read or
     * written.
     */
    private static final EntityDataAccessor<Integer> DATA_COLOR =
            SynchedEntityData.defineId(CustomZombie.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> BOSS_BAR_TIMER =
            SynchedEntityData.defineId(CustomZombie.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Float> DATA_SCALE =
            SynchedEntityData.defineId(CustomZombie.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> DATA_MOB_LEVEL =
            SynchedEntityData.defineId(CustomZombie.class, EntityDataSerializers.INT);

    // Constructor
    public CustomZombie(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
        // bossBar is already built by its field initializer when this body runs; it starts hidden
        // until the timer is set.
        this.bossBar.setVisible(false);
    }

    /**
     * customMaxHealth is still 0.0 when this name is built; tick overwrites the name each server
     * tick.
     */
    private final ServerBossEvent bossBar = new ServerBossEvent(
            Component.literal(this.getDisplayName().getString() + "   " + (int) this.getMaxHealth() + " / " + customMaxHealth),
            BossEvent.BossBarColor.YELLOW,
            BossEvent.BossBarOverlay.PROGRESS
    );

    @Override
    protected void defineSynchedData(@NotNull SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_COLOR, 0xFFFFFF);
        builder.define(BOSS_BAR_TIMER, 0);
        builder.define(DATA_SCALE, 1.0f); // Default: normal scale
        builder.define(DATA_MOB_LEVEL, 1); // Default: level 1
    }

    @Override
    public void onAddedToLevel() {
        // The persistent flag checked next is saved with the entity, so a loaded zombie does not
        // roll new stats.
        super.onAddedToLevel();

        // Only generate attributes if we're on the server side and haven't generated them yet
        if (!this.level().isClientSide && !this.getPersistentData().getBoolean("arkobi_initialized")) {
            // Generate random scale
            float scale = (float) generateRandom(EntityVars.getMinScale(), EntityVars.getMaxScale());
            // Scale must be known before the damage roll, which is multiplied by it, e.g. 4.0 at
            // scale 0.8 gives 3.2.
            this.entityData.set(DATA_SCALE, scale);

            // Generate random color
            this.entityData.set(DATA_COLOR, generateRandomColor());

            // Generate random level
            int mobLevel = MobLevelHelper.generateMobLevel(this, this.random);
            this.entityData.set(DATA_MOB_LEVEL, mobLevel);

            // Generate random health (base stats)
            this.customMaxHealth = generateRandom(EntityVars.getMinHealth(), EntityVars.getMaxHealth());
            this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(customMaxHealth);

            // Generate random armor (base stats)
            this.getAttribute(Attributes.ARMOR).setBaseValue(
                    generateRandom(EntityVars.getMinArmor(), EntityVars.getMaxArmor())
            );

            // Generate random attack scale (base damage * scale)
            this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(
                    generateRandom(EntityVars.getMinDamage(), EntityVars.getMaxDamage()) * scale
            );

            // setHealth clamps to max health, so it follows the MAX_HEALTH change; a roll of 35.0
            // with the maximum still at 20 would otherwise be cut to 20.
            this.setHealth((float) customMaxHealth);

            // Refresh dimensions to apply the new scale
            this.refreshDimensions();

            // Mark as initialized
            this.getPersistentData().putBoolean("arkobi_initialized", true);
        }
    }

    @Override
    public int getColor() {
        return this.entityData.get(DATA_COLOR);
    }

    // Method to get the synced scale
    public float getScale() {
        return this.entityData.get(DATA_SCALE);
    }

    // Method to get mob level (implements LevelableMob interface)
    @Override
    public int getMobLevel() {
        return this.entityData.get(DATA_MOB_LEVEL);
    }

    /**
     * Packs three 0 to 255 channels as 0xRRGGBB, e.g. 0, 255, 16 gives 0x00FF10.
     */
    private int generateRandomColor() {
        int red = random.nextInt(256);
        int green = random.nextInt(256);
        int blue = random.nextInt(256);
        return (red << 16) | (green << 8) | blue;
    }

    // Method to update boss bar every tick
    @Override
    public void tick() {
        super.tick();

        // Update boss bar if not in client-side
        if (!this.level().isClientSide()) {
            // Update and countdown the boss bar timer
            if (this.getBossBarTimer() > 0) {
                // Counts down once per server tick; 100 from hurt gives about five seconds of
                // visibility.
                this.setBossBarTimer(this.getBossBarTimer() - 1);

                // Show boss bar only if there's time on the timer
                if (!bossBar.isVisible()) {
                    bossBar.setVisible(true);
                }
            } else if (bossBar.isVisible()) {
                // Hide boss bar if timer ran out
                bossBar.setVisible(false);
            }
            // Progress is health over attribute max, e.g. 10 of 40 gives 0.25; the name shows both
            // values truncated to whole numbers.
            bossBar.setProgress(this.getHealth() / this.getMaxHealth());
            bossBar.setName(BossBarHelper.buildBossBarName(
                    bossBar,
                    this.getMobLevel(),
                    this.getDisplayName().getString(),
                    (int) this.getHealth(),
                    (int) customMaxHealth
            ));
        }
    }

    // Override hurt method to reset the boss bar timer
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Only damage that super.hurt accepts restarts the timer.
        boolean result = super.hurt(source, amount);
        if (!this.level().isClientSide() && result) {
            this.setBossBarTimer(100); // Reset timer for 5 seconds (100 ticks)
        }
        return result;
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // Tracking players join the bar; visibility still follows the timer.
        bossBar.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        // Dropping the player when tracking ends removes the bar from their screen.
        bossBar.removePlayer(player);
    }

    public int getBossBarTimer() {
        return this.entityData.get(BOSS_BAR_TIMER);
    }

    /**
     * The timer lives only in synced data and is not saved, so it is back at 0 after a reload.
     */
    public void setBossBarTimer(int timer) {
        this.entityData.set(BOSS_BAR_TIMER, timer);
    }

    /**
     * Uniform in [min, max), e.g. min 2, max 6 with a draw of 0.5 gives 4.0.
     */
    private double generateRandom(double min, double max) {
        return this.random.nextDouble() * (max - min) + min;
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);

        // Each key is optional; values absent from the tag keep their defaults.
        if (tag.contains("CustomMaxHealth")) {
            this.customMaxHealth = tag.getDouble("CustomMaxHealth");
            this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(customMaxHealth);
        }

        if (tag.contains("CustomColor")) {
            this.entityData.set(DATA_COLOR, tag.getInt("CustomColor"));
        }

        // Dimensions are recomputed so the loaded scale applies to the size.
        if (tag.contains("CustomScale")) {
            this.entityData.set(DATA_SCALE, tag.getFloat("CustomScale"));
            // Refresh dimensions when loading saved scale
            this.refreshDimensions();
        }

        if (tag.contains("MobLevel")) {
            this.entityData.set(DATA_MOB_LEVEL, tag.getInt("MobLevel"));
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Key names must stay in step with readAdditionalSaveData.
        tag.putDouble("CustomMaxHealth", this.customMaxHealth);
        tag.putInt("CustomColor", this.getColor());
        tag.putFloat("CustomScale", this.getScale());
        tag.putInt("MobLevel", this.getMobLevel());
    }

    // Prevent the entity from being affected by any effects
    public boolean canBeAffected(MobEffectInstance effect) {
        // Refuses every effect instance passed in.
        return false;
    }

    // Replaces the default loot table with one chosen by mob level
    @Override
    protected @NotNull ResourceKey<LootTable> getDefaultLootTable() {
        // The table path is chosen from the level and placed in the "arkobimobs" namespace.
        String lootTable = LootTableHelper.getLootTableForLevel(getMobLevel());
        return ResourceKey.create(Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath("arkobimobs", lootTable));
    }

    // Never report this entity as a baby
    public boolean isBaby() {
        // Returns false whatever the canBaby field holds.
        return false;
    }

    @Override
    public boolean isCanBaby() {
        return canBaby;
    }

    public int getBaseExperienceReward() {
        // Fixed base reward of 500 for any level.
        return 500;
    }

    @Override
    public boolean checkSpawnRules(@NotNull LevelAccessor world, @NotNull MobSpawnType spawnReason) {
        BlockPos pos = this.blockPosition();

        // Check if there is a solid block within 3 blocks below (y = -1, -2, -3)
        for (int y = -1; y >= -3; y--) {
            // Checks one, two and then three blocks below the spawn position.
            BlockPos checkPos = pos.offset(0, y, 0);
            BlockState block = world.getBlockState(checkPos);
            if (block.isSolid()) {
                // The first solid block found hands the decision to the Zombie spawn rules; unlike
                // the warden, no nearby-count limit is applied.
                return super.checkSpawnRules(world, spawnReason);
            }
        }
        // Reached only when none of the three blocks below is solid.
        return false;
    }

}
