/*
 * Sets up the mod when it loads. The constructor attaches entity registration and the attribute
 * and renderer handlers to the mod bus, and registers the attachment types there too. It puts the
 * command and level listeners on the global NeoForge bus and registers a common config file.
 */
package com.prinevex.arkobimobs;

import com.prinevex.arkobimobs.entity.EntitiesSounds;
import com.prinevex.arkobimobs.entity.EntityVars;
import com.prinevex.arkobimobs.entity.ModEntities;
import com.prinevex.arkobimobs.level.CommandsRegister;
import com.prinevex.arkobimobs.level.LevelEventHandler;
import com.prinevex.arkobimobs.level.ModAttachments;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

@Mod(ArkobidungeonsMod.MOD_ID)
public class ArkobidungeonsMod {

    public static final String MOD_ID = "arkobimobs";

    public ArkobidungeonsMod(ModContainer container, IEventBus modBus) {

        // Ajuste de sonidos, solo en cliente
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The check is on the physical distribution, so a dedicated server never registers the
            // sound listener.
            NeoForge.EVENT_BUS.addListener(EntitiesSounds::onPlaySound);
        }
        modBus.addListener(ModEntities::registerAttributes);
        modBus.addListener(ModEntities::registerRenderers);
        // This attaches the deferred entity register, which binds the holders that the two
        // handlers above read.
        ModEntities.register(modBus);

        // Attachments
        ModAttachments.ATTACHMENT_TYPES.register(modBus);

        // Eventos globales
        NeoForge.EVENT_BUS.addListener(CommandsRegister::registerCommands);
        NeoForge.EVENT_BUS.register(LevelEventHandler.class);

        // config común del mod
        container.registerConfig(ModConfig.Type.COMMON, EntityVars.CONFIG, "arkobiMobs-common1.toml"
        );
    }
}
