/*
 * Drives the sneak-right-click bind flow on a fresh Fixture per test. The right-click opens a
 * request, which is then answered by a screen button, a close, a left click, a packet, or by
 * waiting. Each test checks the chat key through said(), its colour, and whether RemoteLink finds
 * a link on the remote. As the asserts show, widget 0 of the confirm screen is the confirming
 * button and widget 1 the cancelling one.
 */
package com.dradavan.universalremote;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavan.universalremote.client.BindConfirmScreen;
import com.dradavan.universalremote.config.RemoteConfig;
import com.dradavan.universalremote.network.BindActionPacket;
import com.dradavan.universalremote.network.ModNetwork;
import com.dradavan.universalremote.remote.BindRequests;
import com.dradavan.universalremote.remote.RemoteLink;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock.Action;

import org.junit.jupiter.api.Test;

class BindTest {

    @Test
    void screenModeBindsOnConfirm() {
        Fixture f = new Fixture();
        f.player.setShiftKeyDown(true);
        f.player.useItemOn(f.chest, Direction.UP);
        // With the bind mode as the config loads it, the sneaking right-click opens
        // BindConfirmScreen and binds nothing yet.
        assertTrue(f.client.screen instanceof BindConfirmScreen);
        // The packet's fields arrive in order: block, its mod, dimension, position.
        assertEquals(List.of("Bind Remote", "Chest", "minecraft", "minecraft:overworld", "0, 64, 0"),
                f.client.render().texts.subList(0, 5));
        f.client.screen.widgets.get(0).onPress();
        assertNull(f.client.screen);
        assertEquals("bound", f.said());
        assertEquals(ChatFormatting.GREEN, f.last().style());
        // Exactly one sound is heard in the overworld, where both the player and the chest are.
        assertEquals(1, f.server.overworld.sounds.size());
        RemoteLink link = RemoteLink.read(f.remote.m_41777_()).orElseThrow();
        assertEquals(f.chest, link.pos());
        assertSame(Level.OVERWORLD, link.dimension());
    }

    @Test
    void cancelCloseBlacklistAndLateAnswerBindNothing() {
        Fixture f = new Fixture();
        f.player.setShiftKeyDown(true);
        f.player.useItemOn(f.chest, Direction.UP);
        // Widget 1 cancels this first request. The second request is then dropped by closing the
        // screen through m_7379_, which in the Screen stub sets the client's screen to null.
        f.client.screen.widgets.get(1).onPress();
        f.player.useItemOn(f.chest, Direction.UP);
        f.client.screen.m_7379_();
        assertFalse(BindRequests.hasPending(f.player));
        assertTrue(f.player.messages.isEmpty());
        // A third request is left open past its time limit while its screen stays up.
        f.player.useItemOn(f.chest, Direction.UP);
        // 1201 ticks is one more than a minute at 20 ticks a second, so pressing confirm
        // afterwards reports expired instead of binding.
        f.ticks(1201);
        f.client.screen.widgets.get(0).onPress();
        assertEquals("expired", f.said());
        // Blacklisting the chest id makes the next right-click refuse at once in red, with no
        // screen opened and the remote still unbound.
        RemoteConfig.BLOCK_BLACKLIST.set(List.of("minecraft:chest"));
        f.player.useItemOn(f.chest, Direction.UP);
        assertEquals("blacklisted", f.said());
        assertEquals(ChatFormatting.RED, f.last().style());
        assertNull(f.client.screen);
        assertFalse(RemoteLink.isBound(f.remote));
    }

    @Test
    void confirmRevalidatesTheRequest() {
        Fixture f = new Fixture();
        f.player.setShiftKeyDown(true);
        // Each change breaks one thing the confirm checks again: the player's dimension, the
        // player's distance (12.6 on x puts the player about 12.6 blocks from the chest, against
        // about 3.5 at the start), and the block itself.
        Runnable[] changes = {
                () -> f.player.moveTo(f.server.nether, f.player.m_20182_()),
                () -> f.player.moveTo(f.server.overworld, new Vec3(12.6, 64, 0.5)),
                () -> f.server.overworld.setBlock(f.chest, Blocks.STONE)};
        for (Runnable change : changes) {
            // Every round first restores the start position and the chest, so only that round's
            // change makes the confirm fail.
            f.player.moveTo(f.server.overworld, new Vec3(0.5, 64, 3.5));
            f.server.overworld.setBlock(f.chest, Blocks.CHEST);
            f.player.useItemOn(f.chest, Direction.UP);
            change.run();
            f.client.screen.widgets.get(0).onPress();
            assertEquals("bind_invalid", f.said());
        }
        f.player.moveTo(f.server.overworld, new Vec3(0.5, 64, 3.5));
        f.server.overworld.setBlock(f.chest, Blocks.CHEST);
        f.player.useItemOn(f.chest, Direction.UP);
        // Fixture fills only slot 0, so with slot 1 selected the confirm finds no remote.
        f.player.m_150109_().selected = 1;
        f.client.screen.widgets.get(0).onPress();
        assertEquals("no_remote", f.said());
        f.player.m_150109_().selected = 0;
        // The CLICK form of an answer does nothing in SCREEN mode, and uses the request up.
        f.player.useItemOn(f.chest, Direction.UP);
        f.client.leftClickAir();
        // said() reads only the latest message, so this passes as long as the confirm posts no
        // message with another key.
        f.client.screen.widgets.get(0).onPress();
        assertEquals("no_remote", f.said());
        assertFalse(RemoteLink.isBound(f.remote));
    }

    @Test
    void clickModeSelectsThenSneakLeftClickBindsWithinTheWindow() {
        Fixture f = new Fixture();
        RemoteConfig.BIND_MODE.set(RemoteConfig.BindMode.CLICK);
        f.player.setShiftKeyDown(true);
        // In CLICK mode the right-click only selects the block: no screen opens, and a yellow
        // prompt names the window.
        f.player.useItemOn(f.chest, Direction.UP);
        assertNull(f.client.screen);
        assertEquals("Selected Chest: sneak and left-click within 3 seconds to bind", f.last().getString());
        assertEquals(ChatFormatting.YELLOW, f.last().style());
        // A sneaking left click on a block answers the request and binds the chest.
        assertTrue(f.player.leftClickBlock(Action.START));
        assertEquals(f.chest, RemoteLink.read(f.remote).orElseThrow().pos());
        f.player.useItemOn(f.stone, Direction.UP);
        // A left click on air answers as well, rebinding the remote to the stone.
        f.client.leftClickAir();
        assertEquals(f.stone, RemoteLink.read(f.remote).orElseThrow().pos());
        f.player.useItemOn(f.chest, Direction.UP);
        // 61 ticks is one past the 3-second window at 20 ticks a second, so the selection expires
        // by itself and is dropped.
        f.ticks(61);
        assertEquals("expired", f.said());
        assertFalse(BindRequests.hasPending(f.player));
        // Neither a confirm while not sneaking nor the SCREEN form binds.
        f.player.useItemOn(f.chest, Direction.UP);
        f.player.setShiftKeyDown(false);
        ModNetwork.sendToServer(new BindActionPacket(BindRequests.Action.ACCEPT_CLICK));
        f.player.setShiftKeyDown(true);
        f.player.useItemOn(f.chest, Direction.UP);
        ModNetwork.sendToServer(new BindActionPacket(BindRequests.Action.ACCEPT_SCREEN));
        // The link is still the stone, so neither packet changed it.
        assertEquals(f.stone, RemoteLink.read(f.remote).orElseThrow().pos());
    }
}
