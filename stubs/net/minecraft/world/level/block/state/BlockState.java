// Stand-in for Minecraft 1.21.1's BlockState.
package net.minecraft.world.level.block.state;

public class BlockState {
    private final boolean solid;

    public BlockState(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() { return solid; }
}
