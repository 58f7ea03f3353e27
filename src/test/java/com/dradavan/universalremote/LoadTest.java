package com.dradavan.universalremote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavan.universalremote.config.RemoteConfig;
import com.dradavan.universalremote.item.RemoteItem;
import com.dradavan.universalremote.item.RemoteTier;
import com.dradavan.universalremote.network.BindActionPacket;
import com.dradavan.universalremote.network.OpenBindScreenPacket;
import com.dradavan.universalremote.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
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

    @Test
    void loadRegistersItemsTabConfigPacketsAndEvents() {
        Fixture f = new Fixture();
        Rarity[] rarities = {Rarity.COMMON, Rarity.UNCOMMON, Rarity.RARE};
        for (RemoteTier tier : RemoteTier.values()) {
            Item item = BuiltInRegistries.ITEM.m_7745_(new ResourceLocation("universalremote", tier.id));
            assertEquals(tier, ((RemoteItem) item).tier());
            assertEquals(1, item.properties.maxStackSize);
            assertEquals(rarities[tier.ordinal()], item.properties.rarity);
        }
        for (String id : ModItems.COMPONENT_IDS) {
            assertSame(ModItems.COMPONENTS.get(id).get(), BuiltInRegistries.ITEM.m_7745_(new ResourceLocation("universalremote", id)));
        }
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(new ResourceLocation("universalremote", "main")) != null);
        assertSame(RemoteConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
        SimpleChannel channel = NetworkRegistry.CHANNELS.get(new ResourceLocation("universalremote", "main"));
        assertTrue(channel.byType.containsKey(OpenBindScreenPacket.class) && channel.byType.containsKey(BindActionPacket.class));
        // RemoteEvents hears the game's events: a sneaking left click with a remote is cancelled.
        f.player.setShiftKeyDown(true);
        assertTrue(f.player.leftClickBlock(PlayerInteractEvent.LeftClickBlock.Action.START));
    }

    @Test
    void creativeTabListsEachTierEmptyThenFullThenTheComponents() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(new ResourceLocation("universalremote", "main"));
        assertEquals("itemGroup.universalremote", ((MutableComponent) tab.title).key);
        assertSame(ModItems.REMOTES.get(RemoteTier.ADVANCED).get(), tab.icon().m_41720_());
        List<ItemStack> items = tab.displayItems();
        List<Object> expected = new ArrayList<>();
        List<Integer> charges = new ArrayList<>();
        for (RemoteTier tier : RemoteTier.values()) {
            expected.addAll(List.of(ModItems.REMOTES.get(tier).get(), ModItems.REMOTES.get(tier).get()));
            charges.addAll(List.of(0, tier.capacity));
        }
        for (String id : ModItems.COMPONENT_IDS) expected.add(ModItems.COMPONENTS.get(id).get());
        assertEquals(expected, items.stream().map(ItemStack::m_41720_).toList());
        for (int i = 0; i < charges.size(); i++) {
            assertEquals(charges.get(i), items.get(i).m_41782_() ? items.get(i).m_41783_().m_128451_("Energy") : 0);
        }
    }

    @Test
    void configHoldsTheFiveValuesAndBlacklistsMatchIdsAndWildcards() {
        new Fixture();
        assertEquals(List.of("binding.mode", "binding.clickWindowSeconds", "restrictions.blockBlacklist",
                "restrictions.dimensionBlacklist", "restrictions.loadUnloadedChunks"), List.copyOf(RemoteConfig.SPEC.values.keySet()));
        RemoteConfig.BLOCK_BLACKLIST.set(List.of("minecraft:chest", "examplemod:*"));
        assertTrue(RemoteConfig.isBlockBlacklisted("minecraft:chest"));
        assertTrue(RemoteConfig.isBlockBlacklisted("examplemod:crusher"));
        assertFalse(RemoteConfig.isBlockBlacklisted("minecraft:stone"));
        assertFalse(RemoteConfig.isBlockBlacklisted("othermod:crusher"));
        RemoteConfig.DIMENSION_BLACKLIST.set(List.of("minecraft:*"));
        assertTrue(RemoteConfig.isDimensionBlacklisted("minecraft:the_nether"));
        assertFalse(RemoteConfig.isDimensionBlacklisted("examplemod:moon"));
    }
}
