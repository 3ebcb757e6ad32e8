package com.prinevex.arkobimobs.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;

public class EntitiesSounds {

    /**
     * Un sonido que sale de la posición de un mob custom suena con la escala del mob como volumen:
     * un mob grande se oye más fuerte y más lejos, uno pequeño más bajo.
     */
    public static void onPlaySound(PlaySoundEvent event) {
        SoundInstance sound = event.getSound();
        ClientLevel level = Minecraft.getInstance().level;
        if (sound == null || level == null) {
            return;
        }

        AABB at = new AABB(sound.getX(), sound.getY(), sound.getZ(), sound.getX(), sound.getY(), sound.getZ()).inflate(0.5);
        level.getEntitiesOfClass(Mob.class, at, mob -> mob instanceof ColorableMob).stream().findFirst()
                .ifPresent(mob -> event.setSound(new AdjustedVolumeSound(sound, mob.getScale())));
    }
}
