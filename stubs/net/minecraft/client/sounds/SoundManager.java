// Stand-in for Minecraft 1.21.1's SoundManager: posts PlaySoundEvent, prints what is played.
package net.minecraft.client.sounds;

import java.util.Locale;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.common.NeoForge;

public class SoundManager {
    /**
     * Prints the event's resulting sound instead of playing it, and prints nothing for none.
     */
    public void play(SoundInstance sound) {
        SoundInstance played = NeoForge.EVENT_BUS.post(new PlaySoundEvent(sound)).getSound();
        if (played != null) {
            System.out.printf(Locale.ROOT, "[sound] %s at %.1f %.1f %.1f volume %.2f%n", played.getLocation(),
                    played.getX(), played.getY(), played.getZ(), played.getVolume());
        }
    }
}
