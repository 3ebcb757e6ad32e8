/*
 * A Blaze variant that rolls a random scale, color, level, max health, armor and attack damage the
 * first time it is added to a server level. Scale, color and level go into synced entity data, and
 * the save and load overrides keep them, together with the rolled max health, when the mob is
 * stored. A server-side boss bar follows the players who track the mob and shows for a countdown
 * after each hit that lands. Each tick refills and renames the bar from the current health. The
 * rolled level also picks the loot table, spawning needs a solid block within three blocks below,
 * and mob effects are refused.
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
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

public class CustomBlaze extends Blaze implements ColorableMob, IsCanBaby, LevelableMob {
    /**
     * Rolled max health, kept apart from the attribute so it can be saved and shown in the boss
     * bar; it stays 0.0 until onAddedToLevel or a load sets it.
     */
    private double customMaxHealth;
    /**
     * Never reassigned in this class, so isCanBaby always answers false for this mob.
     */
    private boolean canBaby = false;

    /**
     * Packed 0xRRGGBB color, synced so that clients can read it through getColor.
     */
    private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.defineId(CustomBlaze.class, EntityDataSerializers.INT);
    /**
     * Ticks left before the boss bar hides; hurt sets it and tick counts it down.
     */
    private static final EntityDataAccessor<Integer> BOSS_BAR_TIMER = SynchedEntityData.defineId(CustomBlaze.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Float> DATA_SCALE = SynchedEntityData.defineId(CustomBlaze.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> DATA_MOB_LEVEL = SynchedEntityData.defineId(CustomBlaze.class, EntityDataSerializers.INT);

    public CustomBlaze(EntityType<? extends Blaze> entityType, Level level) {
        super(entityType, level);
        // Java runs field initializers after super() and before the rest of this body, so bossBar
        // already exists here even though it is declared below; it starts hidden until a hit.
        this.bossBar.setVisible(false);
    }

    /**
     * The name built here uses customMaxHealth while it is still 0.0, but tick replaces it on
     * every server tick.
     */
    private final ServerBossEvent bossBar = new ServerBossEvent(
            Component.literal(
                    this.getDisplayName().getString() + "   " + (int) this.getMaxHealth() + " / " + this.customMaxHealth
            ),
            BossEvent.BossBarColor.YELLOW,
            BossEvent.BossBarOverlay.PROGRESS
    );

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // These defaults hold until onAddedToLevel or a loaded save overrides them: white, no
        // timer, scale 1 and level 1.
        builder.define(DATA_COLOR, 0xFFFFFF);
        builder.define(BOSS_BAR_TIMER, 0);
        builder.define(DATA_SCALE, 1.0F);
        builder.define(DATA_MOB_LEVEL, 1);
    }

    @Override
    public void onAddedToLevel() {
        super.onAddedToLevel();
        // The persistent flag makes the rolls happen once per entity; without it each reload of
        // the mob would reroll its stats.
        if (!this.level().isClientSide && !this.getPersistentData().getBoolean("arkobi_initialized")) {
            float scale = (float) generateRandom(EntityVars.getMinScale(), EntityVars.getMaxScale());
            this.entityData.set(DATA_SCALE, scale);
            this.entityData.set(DATA_COLOR, generateRandomColor());

            int mobLevel = MobLevelHelper.generateMobLevel(this, this.random);
            this.entityData.set(DATA_MOB_LEVEL, mobLevel);

            this.customMaxHealth = generateRandom(EntityVars.getMinHealth(), EntityVars.getMaxHealth());

            this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(this.customMaxHealth);
            this.getAttribute(Attributes.ARMOR).setBaseValue(generateRandom(EntityVars.getMinArmor(), EntityVars.getMaxArmor()));
            // Damage grows with size, e.g. a rolled 4.0 at scale 1.5 becomes 6.0.
            this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(
                    generateRandom(EntityVars.getMinDamage(), EntityVars.getMaxDamage()) * scale
            );

            // This comes after the max health attribute is set because setHealth clamps to the
            // current maximum, so the mob starts at its full rolled health.
            this.setHealth((float) this.customMaxHealth);

            this.refreshDimensions();

            // The flag is set last, so an exception in any step above leaves the mob unflagged.
            this.getPersistentData().putBoolean("arkobi_initialized", true);
        }
    }

    public int getColor() {
        return this.entityData.get(DATA_COLOR);
    }

    public float getScale() {
        return this.entityData.get(DATA_SCALE);
    }

    public int getMobLevel() {
        return this.entityData.get(DATA_MOB_LEVEL);
    }

    private int generateRandomColor() {
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
        // Packs the three channels as 0xRRGGBB, e.g. r=255, g=128, b=0 gives 0xFF8000; the result
        // always lies between 0 and 0xFFFFFF.
        return (r << 16) | (g << 8) | b;
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide()) {
            // Each server tick takes one off the timer, so the 100 set by hurt keeps the bar up
            // for 100 ticks; setVisible is called only when the state must change.
            if (this.getBossBarTimer() > 0) {
                this.setBossBarTimer(this.getBossBarTimer() - 1);
                if (!this.bossBar.isVisible()) this.bossBar.setVisible(true);
            } else if (this.bossBar.isVisible()) {
                this.bossBar.setVisible(false);
            }
            // The bar shows the fraction of health left, e.g. 15 of 30 gives 0.5.
            this.bossBar.setProgress(this.getHealth() / this.getMaxHealth());
            // The name is rebuilt every tick so the health shown stays current, and both health
            // values are cut to whole numbers.
            this.bossBar.setName(BossBarHelper.buildBossBarName(
                    this.bossBar,
                    this.getMobLevel(),
                    this.getDisplayName().getString(),
                    (int) this.getHealth(),
                    (int) this.customMaxHealth
            ));
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean hurt = super.hurt(source, amount);
        // Only damage that super.hurt accepted restarts the countdown, so hits it rejects leave
        // the bar as it is.
        if (!this.level().isClientSide() && hurt) {
            this.setBossBarTimer(100);
        }
        return hurt;
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // The bar's audience follows the players who track this mob, but whether they see it still
        // depends on its visibility.
        this.bossBar.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        this.bossBar.removePlayer(player);
    }

    public int getBossBarTimer() {
        return this.entityData.get(BOSS_BAR_TIMER);
    }

    public void setBossBarTimer(int timer) {
        this.entityData.set(BOSS_BAR_TIMER, timer);
    }

    /**
     * Returns a uniform value in [min, max), e.g. min 10, max 30 and a draw of 0.25 give 15.
     */
    private double generateRandom(double min, double max) {
        return this.random.nextDouble() * (max - min) + min;
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Each key is optional, so a tag without one keeps the current value; the max health
        // attribute is rebuilt from the stored number.
        if (tag.contains("CustomMaxHealth")) {
            this.customMaxHealth = tag.getDouble("CustomMaxHealth");
            this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(this.customMaxHealth);
        }
        if (tag.contains("CustomColor")) {
            this.entityData.set(DATA_COLOR, tag.getInt("CustomColor"));
        }
        if (tag.contains("CustomScale")) {
            this.entityData.set(DATA_SCALE, tag.getFloat("CustomScale"));
            // Dimensions are recomputed because a loaded scale may differ from the default of 1.
            this.refreshDimensions();
        }
        if (tag.contains("MobLevel")) {
            this.entityData.set(DATA_MOB_LEVEL, tag.getInt("MobLevel"));
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Writes the same keys that readAdditionalSaveData looks for.
        tag.putDouble("CustomMaxHealth", this.customMaxHealth);
        tag.putInt("CustomColor", this.getColor());
        tag.putFloat("CustomScale", this.getScale());
        tag.putInt("MobLevel", this.getMobLevel());
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // Refuses every mob effect, whatever its kind or source.
        return false;
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        // The mob level picks the loot table path inside the arkobimobs namespace.
        String lootTable = LootTableHelper.getLootTableForLevel(this.getMobLevel());
        return ResourceKey.create(Registries.LOOT_TABLE,ResourceLocation.fromNamespaceAndPath("arkobimobs", lootTable));
    }

    @Override
    public boolean isCanBaby() {
        return this.canBaby;
    }

    //MELHORANDO XP DO MOB
    @Override
    public int getBaseExperienceReward() {
        // A fixed reward that does not change with the mob level.
        return 500;
    }

    //VERIFICAR SE PODE SPAWNAR
    @Override
    public boolean checkSpawnRules(LevelAccessor world, MobSpawnType spawnReason) {
        // Checks the three blocks straight below the spawn position, nearest first.
        BlockPos pos = this.blockPosition();
        for (int y = -1; y >= -3; y--) {
            BlockPos checkPos = pos.offset(0, y, 0);
            BlockState block = world.getBlockState(checkPos);
            // The first solid block hands the decision to the vanilla rules; e.g. air, then air,
            // then stone three below still passes to super, while three non-solid blocks refuse
            // the spawn.
            if (block.isSolid()) {
                return super.checkSpawnRules(world, spawnReason);
            }
        }
        return false;
    }

}
