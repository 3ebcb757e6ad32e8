// Stand-in for Minecraft 1.21.1's Sound: the resolved sound file, which is only known after PlaySoundEvent (so null here).
package net.minecraft.client.resources.sounds;

public class Sound {
}
