/*
 * Checks how the custom mobs are drawn and heard on the client, by rendering a frame or playing a
 * sound and comparing the printed lines. Each test starts from reset(), so only the mobs it
 * summons are present.
 */
package com.prinevex.arkobimobs.entity;

import static com.prinevex.arkobimobs.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.prinevex.arkobimobs.entity.customMobs.CustomZombie;

import java.util.Locale;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {

    @BeforeEach
    void setUp() {
        reset();
    }

    /**
     * Builds one expected render line: the texture path, the mob's colour as ARGB with alpha FF
     * and six hex digits, and the scale times the factor to two decimals; Locale.ROOT keeps a dot
     * as the decimal separator.
     */
    private static String drawn(String texture, Mob mob, float factor) {
        return String.format(Locale.ROOT, "[render] entity_cutout(minecraft:textures/entity/%s.png) color FF%06X scale %.2f%n",
                texture, ((ColorableMob) mob).getColor(), mob.getScale() * factor);
    }

    @Test
    void eachMobIsDrawnWithItsTextureColourAndScaleTimesOnePointSevenIfItIsCanBaby() {
        Mob blaze = summon(ModEntities.CUSTOM_BLAZE, 0, 0);
        Mob warden = summon(ModEntities.CUSTOM_WARDEN, 0, 0);
        Mob zombie = summon(ModEntities.CUSTOM_ZOMBIE, 0, 0);
        Mob skeleton = summon(ModEntities.CUSTOM_SKELETON, 0, 0);
        // Lines are expected in summon order; the zombie and skeleton are drawn at 1.7 times their
        // scale, the blaze and warden at their own scale.
        assertEquals(drawn("blaze", blaze, 1) + drawn("warden/warden", warden, 1) + drawn("zombie/zombie", zombie, 1.7F)
                + drawn("skeleton/skeleton", skeleton, 1.7F), out(MC::renderFrame));
    }

    @Test
    void theTintTurnsTowardRedWhileHurt() {
        CustomZombie zombie = load(summon(ModEntities.CUSTOM_ZOMBIE, 0, 0), "CustomColor", 0x808080);
        assertTrue(out(MC::renderFrame).contains("color FF808080"));
        zombie.hurtTime = 5;
        // Grey 808080 moves halfway to red at hurtTime 5: red 0x80 + (0xFF - 0x80) * 0.5 gives
        // 0xBF, and green and blue 0x80 * 0.5 give 0x40; at 10 it is pure red.
        assertTrue(out(MC::renderFrame).contains("color FFBF4040"));
        zombie.hurtTime = 10;
        assertTrue(out(MC::renderFrame).contains("color FFFF0000"));
    }

    @Test
    void aSoundAtACustomMobPlaysAtItsScaleAndOtherSoundsAreUntouched() {
        CustomZombie zombie = summon(ModEntities.CUSTOM_ZOMBIE, 4, 0);
        assertEquals(String.format(Locale.ROOT, "[sound] minecraft:entity.zombie.hurt at 4.0 64.0 0.0 volume %.2f%n", zombie.getScale()),
                out(() -> zombie.hurt(new DamageSource(null), 1)));
        SoundEvent sound = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("entity.zombie.hurt"));
        // This sound plays 2 blocks from the zombie, outside the 0.5-block box that
        // EntitiesSounds.onPlaySound searches, so its 0.7 volume is left as it was.
        assertEquals("[sound] minecraft:entity.zombie.hurt at 6.0 64.0 0.0 volume 0.70\n", out(() -> MC.getSoundManager().play(
                new SimpleSoundInstance(sound, SoundSource.HOSTILE, 0.7F, 1, RandomSource.create(), 6, 64, 0))));
    }
}
