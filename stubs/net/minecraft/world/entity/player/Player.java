// Stand-in for Minecraft 1.21.1's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    /**
     * Only the living defaults here, while Minecraft's Player also sets attack damage, speed and
     * luck.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes();
    }

    public abstract boolean isSpectator();
    public abstract boolean isCreative();

    public String getScoreboardName() { return name; }

    @Override
    public Component getDisplayName() {
        return Component.literal(name);
    }
}
