// Stand-in for Minecraft 1.21.1's WalkAnimationState: the limb swing (no mob walks in the stand-in).
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    private float position;

    public float speed() { return speed; }
    public float position() { return position; }
}
