/*
 * Registers one creative tab whose icon is the ADVANCED remote and whose contents are built when
 * the tab is filled: for each tier an empty remote and a fully charged one, followed by every
 * crafting component. register(bus) must attach TABS to the mod event bus, or the tab never
 * exists.
 */
package com.dradavan.universalremote.registry;

import com.dradavan.universalremote.UniversalRemoteMod;
import com.dradavan.universalremote.energy.RemoteEnergyStorage;
import com.dradavan.universalremote.item.RemoteTier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, UniversalRemoteMod.MODID);

    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.universalremote"))
                    .m_257737_(() -> new ItemStack(ModItems.REMOTES.get(RemoteTier.ADVANCED).get()))
                    .m_257501_((params, output) -> {
                        // Each tier is listed twice: an empty remote, then one whose energy tag
                        // holds the tier's full capacity.
                        for (RemoteTier tier : RemoteTier.values()) {
                            ItemStack empty = new ItemStack(ModItems.REMOTES.get(tier).get());
                            output.m_246342_(empty);
                            ItemStack full = empty.m_41777_();
                            full.m_41784_().m_128405_(RemoteEnergyStorage.TAG, tier.capacity);
                            output.m_246342_(full);
                        }
                        // COMPONENTS is a LinkedHashMap filled from COMPONENT_IDS, so components
                        // appear in that declared order, after all the remotes.
                        ModItems.COMPONENTS.values().forEach(c -> output.m_246326_(c.get()));
                    })
                    .m_257652_());

    private ModCreativeTabs() {}

    public static void register(IEventBus bus) {
        // Call this with the mod event bus during mod setup; before that, MAIN is only a handle
        // with no tab behind it.
        TABS.register(bus);
    }
}
