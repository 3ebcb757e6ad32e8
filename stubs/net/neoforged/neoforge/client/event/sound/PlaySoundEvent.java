// Stand-in for NeoForge 21.1's PlaySoundEvent.
package net.neoforged.neoforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.neoforged.bus.api.Event;

public class PlaySoundEvent extends Event {
    private SoundInstance sound;

    public PlaySoundEvent(SoundInstance sound) {
        this.sound = sound;
    }

    public SoundInstance getSound() { return sound; }

    /**
     * Overwrites the only copy, while NeoForge keeps the first one for getOriginalSound.
     */
    public void setSound(SoundInstance newSound) {
        this.sound = newSound;
    }
}
