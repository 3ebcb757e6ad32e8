// Stand-in for Minecraft 1.21.1's BlockPos.
package net.minecraft.core;

/**
 * Has no equals or hashCode, so equal coordinates don't match as map keys, unlike Minecraft's.
 */
public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
}
