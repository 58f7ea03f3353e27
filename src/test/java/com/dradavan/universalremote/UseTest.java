/*
 * Checks a plain use of a bound remote: it opens the bound block's menu from afar, pays a cost
 * that grows with distance and locks the remote. Each refusal posts a reason key and leaves the
 * charge alone. The refusals are tried in turn on one fixture, each time undoing the config or
 * world change behind the previous one.
 */
package com.dradavan.universalremote;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavan.universalremote.config.RemoteConfig;
import com.dradavan.universalremote.item.RemoteTier;
import com.dradavan.universalremote.remote.RemoteSessions;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class UseTest {

    @Test
    void useOpensTheBoundMenuFromAfarPaysTheCostAndLocksTheRemote() {
        Fixture f = new Fixture();
        f.bind(f.chest);
        f.player.moveTo(f.server.overworld, new Vec3(64.5, 64, 0.5));
        f.player.useItem();
        assertNotSame(f.player.f_36095_, f.player.f_36096_);
        // At 64 blocks in the same dimension the use costs 47.
        assertEquals(10000 - 47, f.charge());
        assertTrue(RemoteSessions.isLocked(f.remote));
        // One UI at a time: a second use while the menu is open does nothing.
        f.player.useItem();
        assertEquals(10000 - 47, f.charge());
        // From far away the cost is clamped.
        f.player.m_6915_();
        f.player.moveTo(f.server.overworld, new Vec3(100000.5, 64, 0.5));
        f.player.useItem();
        // 100000 blocks away costs 500, the cap for a use in the same dimension; crossing
        // dimensions costs 1000 instead.
        assertEquals(10000 - 47 - 500, f.charge());
    }

    @Test
    void useRefusesWithAReasonAndCostsNothing() {
        Fixture f = new Fixture();
        f.player.useItem();
        assertEquals("not_bound", f.said());
        CompoundTag link = new CompoundTag();
        link.m_128359_("Dim", "Not A Dimension");
        // A Link tag whose Dim names no dimension still counts as not bound.
        f.remote.m_41784_().m_128365_("Link", link);
        f.player.useItem();
        assertEquals("not_bound", f.said());

        f.bind(f.chest);
        // Config refusals are checked again at use time: first block ids through minecraft:*, then
        // the dimension.
        RemoteConfig.BLOCK_BLACKLIST.set(List.of("minecraft:*"));
        f.player.useItem();
        assertEquals("blacklisted", f.said());
        RemoteConfig.BLOCK_BLACKLIST.set(List.of());
        RemoteConfig.DIMENSION_BLACKLIST.set(List.of("minecraft:overworld"));
        f.player.useItem();
        assertEquals("blacklisted", f.said());
        RemoteConfig.DIMENSION_BLACKLIST.set(List.of());

        // An unloaded chunk is refused unless LOAD_UNLOADED_CHUNKS is on, in which case the use
        // loads the chunk and opens the menu.
        f.server.overworld.unloadChunk(f.chest);
        f.player.useItem();
        assertEquals("not_loaded", f.said());
        RemoteConfig.LOAD_UNLOADED_CHUNKS.set(true);
        f.player.useItem();
        assertTrue(f.server.overworld.m_46749_(f.chest));
        assertNotSame(f.player.f_36095_, f.player.f_36096_);
        f.player.m_6915_();
        // The charge after these uses is the baseline that the refusals below must leave
        // unchanged.
        int charge = f.charge();

        f.server.overworld.setBlock(f.chest, Blocks.STONE);
        f.player.useItem();
        assertEquals("block_changed", f.said());
        f.server.overworld.setBlock(f.chest, Blocks.CHEST);
        f.player.moveTo(f.server.nether, f.player.m_20182_());
        // 999 is one short of the 1000 a cross-dimension use needs, so the message names the full
        // amount.
        f.remote.m_41784_().m_128405_("Energy", 999);
        f.player.useItem();
        assertEquals("Not enough energy: this use needs 1000 RF", f.last().getString());
        f.remote.m_41784_().m_128405_("Energy", charge);
        f.player.moveTo(f.server.overworld, f.player.m_20182_());
        f.bind(f.stone);
        // Stone has no menu, so the use says nothing_happened and charges nothing.
        f.player.useItem();
        assertEquals("nothing_happened", f.said());
        assertEquals(charge, f.charge());

        Fixture basic = new Fixture(RemoteTier.BASIC, 50000);
        basic.bind(basic.chest);
        basic.player.moveTo(basic.server.nether, basic.player.m_20182_());
        basic.player.useItem();
        // A BASIC remote cannot reach another dimension at all, and its full 50000 is left
        // untouched.
        assertEquals("wrong_dimension", basic.said());
        assertEquals(50000, basic.charge());
    }
}
