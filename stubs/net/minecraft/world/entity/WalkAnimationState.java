// Stand-in for Minecraft 1.21.1's WalkAnimationState (no mob walks in the stand-in).
package net.minecraft.world.entity;

public class WalkAnimationState {
    public float speed() { return 0.0F; }
    public float position() { return 0.0F; }
}
