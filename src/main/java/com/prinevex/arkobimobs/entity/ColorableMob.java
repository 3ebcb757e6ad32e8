package com.prinevex.arkobimobs.entity;

public interface ColorableMob {
    /**
     * Retorna el color en formato RGB (0xRRGGBB) que se debe
     * tintar con la textura del mob.
     */
    int getColor();
}
