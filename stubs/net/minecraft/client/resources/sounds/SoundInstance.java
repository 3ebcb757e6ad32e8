// Stand-in for Minecraft 1.21.1's SoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    ResourceLocation getLocation();
    Sound getSound();
    SoundSource getSource();
    float getVolume();
    float getPitch();
    double getX();
    double getY();
    double getZ();
    Attenuation getAttenuation();

    /**
     * Only LINEAR exists here; Minecraft's enum also has NONE.
     */
    enum Attenuation { LINEAR }
}
