/*
 * Registers one remote item per RemoteTier and one plain item per component id, all through the
 * single ITEMS register. The static block fills REMOTES and COMPONENTS when the class loads, so
 * other code reads registry handles from these maps; the items behind those handles exist only
 * after register(bus) attaches ITEMS to the mod bus.
 */
package com.dradavan.universalremote.registry;

import com.dradavan.universalremote.UniversalRemoteMod;
import com.dradavan.universalremote.item.RemoteItem;
import com.dradavan.universalremote.item.RemoteTier;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, UniversalRemoteMod.MODID);

    /**
     * EnumMap keyed by tier, so iteration follows the RemoteTier declaration order.
     */
    public static final Map<RemoteTier, RegistryObject<RemoteItem>> REMOTES = new EnumMap<>(RemoteTier.class);

    /** Crafting components, registered in this order. */
    public static final String[] COMPONENT_IDS = {
            "circuit_board", "signal_antenna", "energy_cell", "casing_basic",
            "advanced_circuit", "dimensional_antenna", "high_capacity_cell", "casing_advanced",
            "ultimate_circuit", "warp_antenna", "ultimate_cell", "casing_ultimate"
    };

    public static final Map<String, RegistryObject<Item>> COMPONENTS = new LinkedHashMap<>();

    static {
        for (RemoteTier tier : RemoteTier.values()) {
            // BASIC maps to COMMON, ADVANCED to UNCOMMON, and every other tier to RARE.
            Rarity rarity = tier == RemoteTier.BASIC ? Rarity.COMMON
                    : tier == RemoteTier.ADVANCED ? Rarity.UNCOMMON : Rarity.RARE;
            // Each tier is registered under its own tier.id; tier and rarity are captured per loop
            // pass, so every supplier builds its own tier's item.
            REMOTES.put(tier, ITEMS.register(tier.id,
                    () -> new RemoteItem(tier, new Item.Properties()
                            .m_41487_(1).m_41497_(rarity))));
        }
        for (String id : COMPONENT_IDS) {
            // Components are plain items with default properties; adding one means adding its id
            // to COMPONENT_IDS, which also fixes its place in the creative tab.
            COMPONENTS.put(id, ITEMS.register(id, () -> new Item(new Item.Properties())));
        }
    }

    private ModItems() {}

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
