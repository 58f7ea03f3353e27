package com.dradavan.universalremote;

import com.dradavan.universalremote.item.RemoteItem;
import com.dradavan.universalremote.network.BindActionPacket;
import com.dradavan.universalremote.network.ModNetwork;
import com.dradavan.universalremote.remote.BindRequests;
import com.dradavan.universalremote.remote.RemoteSessions;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server and common event handling for the remote: click confirmation of pending binds,
 * ticking bind requests, locked stacks and cleanup on logout.
 */
@Mod.EventBusSubscriber(modid = UniversalRemoteMod.MODID)
public final class RemoteEvents {

    private RemoteEvents() {}

    /**
     * Two stacks are checked; a RemoteItem in either one counts.
     */
    private static boolean holdsRemote(Player player) {
        return player.m_21205_().m_41720_() instanceof RemoteItem
                || player.m_21206_().m_41720_() instanceof RemoteItem;
    }

    /**
     * Shift + left-click on a block while holding the remote. The click itself is always
     * cancelled; on the server it confirms a pending bind request.
     */
    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // Clicks that fail either check are left untouched, so normal left-clicks behave as usual.
        if (!event.getEntity().m_6144_() || !holdsRemote(event.getEntity())) {
            return;
        }
        // The click is cancelled before the side check, so both client and server drop it, whether
        // a request is pending or not.
        event.setCanceled(true);

        // Only the START action confirms, so one press confirms once.
        if (event.getEntity() instanceof ServerPlayer sp
                && event.getAction() == PlayerInteractEvent.LeftClickBlock.Action.START
                && BindRequests.hasPending(sp)) {
            BindRequests.confirm(sp, BindRequests.Action.ACCEPT_CLICK);
        }
    }

    /**
     * Shift + left-click aimed at empty space never fires LeftClickBlock, so the client
     * reports the input to the server instead.
     */
    @SubscribeEvent
    public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_ && player.m_6144_() && holdsRemote(player)) {
            // Sends ACCEPT_CLICK, the same action the block path confirms with, so both paths
            // reach the same confirm on the server.
            ModNetwork.sendToServer(new BindActionPacket(BindRequests.Action.ACCEPT_CLICK));
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Players tick in both START and END phases. Filtering to END and to ServerPlayer ticks
        // each request once per tick, and only on the server.
        if (event.phase == TickEvent.Phase.END
                && event.player instanceof ServerPlayer sp) {
            BindRequests.tick(sp);
            RemoteSessions.tick(sp);
        }
    }

    /** Locked stacks cannot be dropped. */
    @SubscribeEvent
    public static void onToss(ItemTossEvent event) {
        // Cancelling keeps the stack out of the world but does not return it, so it goes back to
        // the player's inventory.
        ItemStack stack = event.getEntity().m_32055_();
        if (RemoteSessions.isLocked(stack)) {
            event.setCanceled(true);
            event.getPlayer().m_150109_().m_36054_(stack);
        }
    }

    /** Drops the player's pending bind request and remote session on logout. */
    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            // Runs only for ServerPlayer, the type both cleanup calls take.
            BindRequests.forget(sp);
            RemoteSessions.logout(sp);
        }
    }
}
