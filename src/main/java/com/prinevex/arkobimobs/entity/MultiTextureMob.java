/*
 * Lets a mob list extra texture locations and pick a color for each texture index.
 */
package com.prinevex.arkobimobs.entity;

import net.minecraft.resources.ResourceLocation;

public interface MultiTextureMob {
    ResourceLocation[] getExtraTextures();

    default int getColorForTexture(int textureIndex) {
        // Returns white for every index, including indexes outside the extra texture array.
        return 0xFFFFFF;
    }
}
