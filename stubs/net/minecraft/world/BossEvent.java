// Stand-in for Minecraft 1.21.1's BossEvent.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component name;
    protected float progress = 1.0F;

    /**
     * Drops color and overlay, which Minecraft's stores with a random id.
     */
    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
    }

    public Component getName() { return name; }

    public void setName(Component name) {
        this.name = name;
    }

    public float getProgress() { return progress; }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public enum BossBarColor { YELLOW }

    public enum BossBarOverlay { PROGRESS }
}
