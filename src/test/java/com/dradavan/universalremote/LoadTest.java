/*
 * Checks what loading the mod leaves behind: one registered item per tier with its tier, stack
 * size and rarity, the component items, the creative tab and its contents, the common config with
 * its five entries and blacklist matching, the network channel with both packet types, and event
 * handling. Items, tab and channel are looked up by id under the universalremote namespace and
 * compared with the mod's own holders, so an id that differs from the holder's shows as a failure.
 */
package com.dradavan.universalremote;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavan.universalremote.config.RemoteConfig;
import com.dradavan.universalremote.energy.RemoteEnergyStorage;
import com.dradavan.universalremote.item.RemoteItem;
import com.dradavan.universalremote.item.RemoteTier;
import com.dradavan.universalremote.network.BindActionPacket;
import com.dradavan.universalremote.network.OpenBindScreenPacket;
import com.dradavan.universalremote.registry.ModCreativeTabs;
import com.dradavan.universalremote.registry.ModItems;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.Test;

class LoadTest {

    private static ResourceLocation id(String path) {
        return new ResourceLocation("universalremote", path);
    }

    @Test
    void loadRegistersItemsTabConfigPacketsAndEvents() {
        Fixture f = new Fixture();
        for (RemoteTier tier : RemoteTier.values()) {
            // Each tier is registered under its own id field, and the registered item gives back
            // that same tier.
            Item item = BuiltInRegistries.ITEM.m_7745_(id(tier.id));
            assertEquals(tier, ((RemoteItem) item).tier());
            assertEquals(1, item.properties.maxStackSize);
            // Rarity follows the tier's ordinal, so ordinal 1 gives UNCOMMON; a fourth tier would
            // make get throw here.
            assertEquals(List.of(Rarity.COMMON, Rarity.UNCOMMON, Rarity.RARE).get(tier.ordinal()), item.properties.rarity);
        }
        for (String component : ModItems.COMPONENT_IDS) {
            assertSame(ModItems.COMPONENTS.get(component).get(), BuiltInRegistries.ITEM.m_7745_(id(component)));
        }
        assertSame(ModCreativeTabs.MAIN.get(), BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(id("main")));
        // SPEC must be the COMMON config handed to the loading context.
        assertSame(RemoteConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
        SimpleChannel channel = NetworkRegistry.CHANNELS.get(id("main"));
        // Both packet classes must be registered on the one channel with id universalremote:main.
        assertTrue(channel.byType.containsKey(OpenBindScreenPacket.class) && channel.byType.containsKey(BindActionPacket.class));
        // RemoteEvents hears the game's events: a sneaking left click with a remote is cancelled.
        f.player.setShiftKeyDown(true);
        assertTrue(f.player.leftClickBlock(PlayerInteractEvent.LeftClickBlock.Action.START));
    }

    @Test
    void creativeTabListsEachTierEmptyThenFullThenTheComponents() {
        assertEquals("itemGroup.universalremote", ((MutableComponent) ModCreativeTabs.MAIN.get().title).key);
        assertSame(ModItems.REMOTES.get(RemoteTier.ADVANCED).get(), ModCreativeTabs.MAIN.get().icon().m_41720_());
        List<ItemStack> items = ModCreativeTabs.MAIN.get().displayItems();
        // There are 18 entries: each of the three tiers twice, then twelve components.
        assertEquals(18, items.size());
        for (int i = 0; i < 6; i++) {
            // i / 2 picks the tier and i % 2 the fill, so i = 3 is the second tier at full
            // capacity and i = 2 the same tier empty.
            RemoteTier tier = RemoteTier.values()[i / 2];
            assertSame(ModItems.REMOTES.get(tier).get(), items.get(i).m_41720_());
            assertEquals(i % 2 == 0 ? 0 : tier.capacity, RemoteEnergyStorage.read(items.get(i)));
        }
        for (int i = 0; i < 12; i++) {
            // The components follow from index 6, in COMPONENT_IDS order.
            assertSame(ModItems.COMPONENTS.get(ModItems.COMPONENT_IDS[i]).get(), items.get(6 + i).m_41720_());
        }
    }

    @Test
    void configHoldsTheFiveValuesAndBlacklistsMatchIdsAndWildcards() {
        new Fixture();
        // The five entries keep this order, in the binding and restrictions sections.
        assertEquals(List.of("binding.mode", "binding.clickWindowSeconds", "restrictions.blockBlacklist",
                "restrictions.dimensionBlacklist", "restrictions.loadUnloadedChunks"), List.copyOf(RemoteConfig.SPEC.values.keySet()));
        RemoteConfig.BLOCK_BLACKLIST.set(List.of("minecraft:chest", "examplemod:*"));
        // An entry matches either an exact block id or, written as namespace:*, every id in that
        // namespace; othermod:crusher shares only the path, so it does not match.
        assertTrue(RemoteConfig.isBlockBlacklisted("minecraft:chest"));
        assertTrue(RemoteConfig.isBlockBlacklisted("examplemod:crusher"));
        assertFalse(RemoteConfig.isBlockBlacklisted("minecraft:stone"));
        assertFalse(RemoteConfig.isBlockBlacklisted("othermod:crusher"));
    }
}
