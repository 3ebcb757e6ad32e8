// Stand-in for Minecraft 1.21.1's MobEffectInstance (no effects are given in the stand-in).
package net.minecraft.world.effect;

public class MobEffectInstance {
}
