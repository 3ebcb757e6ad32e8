// Stand-in for Minecraft 1.21.1's MobEffectInstance.
package net.minecraft.world.effect;

public class MobEffectInstance {
}
