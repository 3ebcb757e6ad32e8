/*
 * Replays an existing sound instance at a fixed volume. The constructor copies its location,
 * source, position, attenuation and, when resolved, its sound and pitch.
 */
package com.prinevex.arkobimobs.entity;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.util.RandomSource;

public class AdjustedVolumeSound extends AbstractSoundInstance {
    private final float customVolume;

    public AdjustedVolumeSound(SoundInstance original, float volume) {
        super(original.getLocation(), original.getSource(), RandomSource.create());
        this.customVolume = volume;
        this.x = original.getX();
        this.y = original.getY();
        this.z = original.getZ();
        // When the original has not resolved its sound yet, sound and pitch keep whatever the
        // super constructor left.
        if (original.getSound() != null) {
            this.sound = original.getSound();
            this.pitch = original.getPitch();
        }
        this.attenuation = original.getAttenuation();
    }

    @Override
    public float getVolume() {
        // The stored value is returned as is, not scaled by the sound's own volume.
        return this.customVolume;
    }
}
