/*
 * Checks the session that a use starts while the remote's menu is open. Upkeep is taken every tick
 * and doubled when the bound block is in another dimension. The session ends when the charge runs
 * short, the menu closes or the player logs out. While it lasts the remote is locked: it cannot be
 * dropped, and a copy carrying a different SessionId is unlocked on the next tick.
 */
package com.dradavan.universalremote;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavan.universalremote.remote.BindRequests;
import com.dradavan.universalremote.remote.RemoteSessions;

import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class SessionTest {

    @Test
    void upkeepIsPaidEachTickDoubledAcrossDimensionsUntilTheChargeRunsOut() {
        Fixture f = new Fixture();
        f.bind(f.chest);
        f.player.moveTo(f.server.nether, f.player.m_20182_());
        f.player.useItem();
        assertEquals(10000 - 1000, f.charge());
        f.ticks(10);
        // Ten ticks cost 80, or 8 a tick, twice the 4 a tick that closingTheMenuEndsTheSession
        // measures in one dimension.
        assertEquals(9000 - 80, f.charge());
        f.remote.m_41784_().m_128405_("Energy", 10);
        // From 10 the first tick pays 8 and leaves 2; the second cannot pay 8, so the menu closes
        // and the charge stays at 2.
        f.ticks(2);
        assertEquals(2, f.charge());
        assertSame(f.player.f_36095_, f.player.f_36096_);
        assertEquals("out_of_energy", f.said());
        assertFalse(RemoteSessions.isLocked(f.remote));
    }

    @Test
    void closingTheMenuEndsTheSession() {
        Fixture f = new Fixture();
        f.bind(f.chest);
        f.player.useItem();
        int charge = f.charge();
        f.ticks(5);
        // Five ticks at 4 RF each, which is 80 RF a second at 20 ticks.
        assertEquals(charge - 20, f.charge());
        f.player.m_6915_();
        f.ticks(5);
        assertEquals(charge - 20, f.charge());
        assertFalse(RemoteSessions.isLocked(f.remote));
    }

    @Test
    void aLockedRemoteStaysWithThePlayerAndAStaleLockIsCleared() {
        Fixture f = new Fixture();
        f.bind(f.chest);
        f.player.useItem();
        assertNull(f.player.drop());
        assertSame(f.remote, f.player.m_21205_());
        assertTrue(f.server.overworld.entities.isEmpty());
        ItemStack stale = f.remote.m_41777_();
        // A copy whose SessionId matches no session counts as a stale lock.
        stale.m_41783_().m_128362_("SessionId", UUID.randomUUID());
        f.player.m_150109_().setItem(1, stale);
        f.ticks(1);
        assertFalse(RemoteSessions.isLocked(stale));
        assertTrue(RemoteSessions.isLocked(f.remote));
    }

    @Test
    void logoutDropsThePendingBindAndEndsTheSession() {
        Fixture f = new Fixture();
        f.bind(f.chest);
        f.player.useItem();
        f.player.setShiftKeyDown(true);
        // A pending bind is opened on the stone while the session is still running.
        f.player.useItemOn(f.stone, Direction.UP);
        f.player.logout();
        assertFalse(BindRequests.hasPending(f.player));
        assertFalse(RemoteSessions.isLocked(f.remote));
    }
}
