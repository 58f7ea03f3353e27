/*
 * Checks the remote's energy as other mods and the client see it: the Forge energy capability on
 * an empty BASIC remote, the durability bar drawn from the charge, the reequip rule, and the
 * tooltip lines of an ADVANCED remote before and after binding.
 */
package com.dradavan.universalremote;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavan.universalremote.item.RemoteTier;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

import org.junit.jupiter.api.Test;

class EnergyTest {

    @Test
    void aChargerFillsTheRemoteThroughTheCapabilityAndTheBarShowsIt() {
        Fixture f = new Fixture(RemoteTier.BASIC, 0);
        Item item = f.remote.m_41720_();
        assertFalse(item.m_142522_(f.remote));
        IEnergyStorage energy = f.remote.getCapability(ForgeCapabilities.ENERGY).resolve().orElseThrow();
        // Simulated, one call takes at most 1000 of the 5000 offered and leaves the charge at 0.
        assertEquals(1000, energy.receiveEnergy(5000, true));
        assertEquals(0, f.charge());
        assertEquals(1000, energy.receiveEnergy(5000, false));
        // Extracting gives nothing back, so the remote only takes energy in.
        assertEquals(0, energy.extractEnergy(500, false));
        assertEquals(1000, f.charge());
        f.remote.m_41784_().m_128405_("Energy", 49500);
        // At 49500 only 500 more fits, so a BASIC remote holds 50000.
        assertEquals(500, energy.receiveEnergy(1000, false));
        assertEquals(13, item.m_142158_(f.remote));
        f.remote.m_41784_().m_128405_("Energy", 25000);
        assertTrue(item.m_142522_(f.remote));
        // At half charge the bar is shown; half of 13 would be 6.5, and the expected width is 7.
        assertEquals(7, item.m_142158_(f.remote));
        assertEquals(0xE8341C, item.m_142159_(f.remote));
        ItemStack changed = f.remote.m_41777_();
        changed.m_41784_().m_128405_("SessionId", 1);
        // A changed SessionId tag alone does not replay the reequip animation, but a changed slot
        // does.
        assertFalse(item.shouldCauseReequipAnimation(f.remote, changed, false));
        assertTrue(item.shouldCauseReequipAnimation(f.remote, changed, true));
    }

    @Test
    void tooltipShowsChargeLinkUpkeepAndHelp() {
        // The US locale groups the numbers with commas, as in 10,000.
        Locale.setDefault(Locale.US);
        Fixture f = new Fixture();
        assertEquals(List.of("Energy: 10,000 / 250,000 RF", "Unbound", "Upkeep: 80 RF/s while a menu is open",
                "Works across dimensions", "Hold Shift for help"), tooltip(f));
        f.bind(f.chest);
        // With shiftDown set on the stub client, the help hint gives way to the two help lines.
        f.client.shiftDown = true;
        assertEquals(List.of("Energy: 10,000 / 250,000 RF", "Chest", "minecraft:overworld (0, 64, 0)",
                "Upkeep: 80 RF/s while a menu is open", "Works across dimensions",
                "Sneak and right-click a block to bind", "Right-click to use the bound block from afar"), tooltip(f));
    }

    private static List<String> tooltip(Fixture f) {
        List<Component> lines = new ArrayList<>();
        f.remote.m_41720_().m_7373_(f.remote, f.player.m_9236_(), lines, null);
        return lines.stream().map(Component::getString).toList();
    }
}
