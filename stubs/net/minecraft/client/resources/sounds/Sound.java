// Stand-in for Minecraft 1.21.1's Sound: resolved only after PlaySoundEvent, so null here.
package net.minecraft.client.resources.sounds;

public class Sound {
}
