// Stand-in for Minecraft 1.21.1's LivingEntity: attributes, health, hurt, death, drops.
package net.minecraft.world.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    public int hurtTime;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.ARMOR);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    public float getHealth() { return health; }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) attributes.getValue(Attributes.MAX_HEALTH);
    }

    public float getScale() { return 1.0F; }

    public boolean canBeAffected(MobEffectInstance effect) { return true; }

    protected int getBaseExperienceReward() { return 0; }

    protected ResourceKey<LootTable> getDefaultLootTable() { return null; }

    protected SoundEvent getHurtSound(DamageSource source) { return null; }

    @Override
    public void tick() {
        super.tick();
        if (hurtTime > 0) hurtTime--;
    }

    /**
     * No armor, absorption or invulnerability time reduces or blocks the hit here, so health falls
     * by exactly what LivingDamageEvent.Pre returns; Minecraft applies all of these.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || health <= 0.0F) return false;
        float damage = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount)).getNewDamage();
        setHealth(health - damage);
        hurtTime = 10;
        SoundEvent sound = getHurtSound(source);
        if (sound != null) playSound(sound, 1.0F, 1.0F);
        if (health <= 0.0F) die(source);
        return true;
    }

    /**
     * Removes the entity at once and ignores a cancelled LivingDeathEvent, while Minecraft lets a
     * cancelled event stop the death and keeps a dead entity for its death animation; experience
     * is printed, not dropped as orbs.
     */
    public void die(DamageSource source) {
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        ((ServerLevel) level()).removeEntity(this);
        dropFromLootTable(source);
        if (getBaseExperienceReward() > 0) System.out.println("[drop] " + getBaseExperienceReward() + " experience");
    }

    // Reads data/<ns>/loot_table/<path>.json and drops each pool's item; a table that is not there drops nothing
    protected void dropFromLootTable(DamageSource source) {
        ResourceKey<LootTable> key = getDefaultLootTable();
        ResourceLocation id = key == null ? null : key.location();
        InputStream in = id == null ? null
                : LivingEntity.class.getResourceAsStream("/data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json");
        if (in != null) {
            // Every entry of every pool is printed, ignoring rolls, weights, conditions and
            // functions, which Minecraft's loot tables apply.
            for (JsonElement pool : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("pools")) {
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    System.out.println("[drop] " + entry.getAsJsonObject().get("name").getAsString() + " from " + id);
                }
            }
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.put("attributes", attributes.save());
        tag.putFloat("Health", health);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        attributes.load(tag.getCompound("attributes"));
        setHealth(tag.getFloat("Health"));
    }
}
