/*
 * Declares the mod's attachment-type register under the arkobimobs namespace and the player_level
 * type. That type is a serializable PlayerLevelData attachment, created by PlayerLevelData::new
 * when a holder first reads it, and saved with the holder.
 */
package com.prinevex.arkobimobs.level;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister
            .create(NeoForgeRegistries.ATTACHMENT_TYPES, "arkobimobs");

    public static final Supplier<AttachmentType<PlayerLevelData>> PLAYER_LEVEL = ATTACHMENT_TYPES.register(
            "player_level", () -> AttachmentType.serializable(PlayerLevelData::new).build());
}
