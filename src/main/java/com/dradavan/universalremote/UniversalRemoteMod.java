/*
 * Entry point built by the mod loader. The constructor registers items and creative tabs on the
 * mod event bus, adds the common-setup listener and registers the COMMON config spec. Network
 * channel registration is put off until common setup.
 */
package com.dradavan.universalremote;

import com.dradavan.universalremote.config.RemoteConfig;
import com.dradavan.universalremote.network.ModNetwork;
import com.dradavan.universalremote.registry.ModCreativeTabs;
import com.dradavan.universalremote.registry.ModItems;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(UniversalRemoteMod.MODID)
public class UniversalRemoteMod {

    public static final String MODID = "universalremote";
    public static final Logger LOGGER = LogUtils.getLogger();

    public UniversalRemoteMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modBus);
        ModCreativeTabs.register(modBus);

        modBus.addListener(this::commonSetup);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RemoteConfig.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork runs the network registration on the main thread after parallel setup, not
        // on the loader's worker thread.
        event.enqueueWork(ModNetwork::register);
    }
}
