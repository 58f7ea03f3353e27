package com.dradavan.universalremote.remote;

import com.dradavan.universalremote.config.RemoteConfig;
import com.dradavan.universalremote.item.RemoteItem;
import com.dradavan.universalremote.network.ModNetwork;
import com.dradavan.universalremote.network.OpenBindScreenPacket;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * The server side of binding a remote to a block.
 * <p>
 * In SCREEN mode the client is shown a confirmation screen; in CLICK mode (config:
 * bind_mode = CLICK) the player confirms within a short window instead. Only a confirmed
 * and re-validated request is written into the remote's NBT.
 */
public final class BindRequests {

    /** 60 s at 20 tps. */
    private static final int SCREEN_TIMEOUT_TICKS = 20 * 60;
    /**
     * Within 12 blocks of the block's centre; compared squared to skip a square root.
     */
    private static final double MAX_DISTANCE_SQR = 12.0 * 12.0;

    public enum Action { ACCEPT_SCREEN, ACCEPT_CLICK, CANCEL }

    /**
     * expiresAtTick is an absolute server tick, not a duration.
     */
    private record Pending(RemoteLink link, long expiresAtTick) {}

    /**
     * One pending request per player; a new request replaces the old one.
     */
    private static final Map<UUID, Pending> PENDING = new ConcurrentHashMap<>();

    private BindRequests() {}

    public static boolean hasPending(ServerPlayer player) {
        return PENDING.containsKey(player.m_20148_());
    }

    /** Starts a bind request for the given block link. */
    public static void request(ServerPlayer player, RemoteLink link) {
        if (RemoteConfig.isBlockBlacklisted(link.blockId())) {
            fail(player, Component.m_237115_("message.universalremote.blacklisted"));
            return;
        }

        long now = player.f_8924_.m_129921_();
        if (RemoteConfig.BIND_MODE.get() == RemoteConfig.BindMode.SCREEN) {
            PENDING.put(player.m_20148_(), new Pending(link, now + SCREEN_TIMEOUT_TICKS));
            ModNetwork.sendToPlayer(player, new OpenBindScreenPacket(
                    link.blockId(), link.dimension().m_135782_().toString(), link.pos()));
        } else {
            // one-click: the player has a short window to confirm the bind
            int seconds = RemoteConfig.CLICK_WINDOW_SECONDS.get();
            // A long product keeps large windows from overflowing; e.g. 5 s started at tick 1000
            // expires after tick 1100.
            PENDING.put(player.m_20148_(), new Pending(link, now + seconds * 20L));
            player.m_5661_(
                    Component.m_237110_("message.universalremote.select", blockName(link.blockId()), seconds)
                            .m_130940_(ChatFormatting.YELLOW), true);
        }
    }

    /** Called when the player answers a pending request. */
    public static void confirm(ServerPlayer player, Action action) {
        // Removed before any check, so every answer uses up the request, even a wrong-mode or
        // expired one; the player must start again.
        Pending pending = PENDING.remove(player.m_20148_());
        if (pending == null || action == Action.CANCEL) return;

        // the packet only does something in the mode that asked for it
        RemoteConfig.BindMode mode = RemoteConfig.BIND_MODE.get();
        boolean expectingScreen = action == Action.ACCEPT_SCREEN;
        // ACCEPT_SCREEN counts only in SCREEN mode and ACCEPT_CLICK only in CLICK mode; a mode
        // change while pending drops the request silently.
        if (expectingScreen != (mode == RemoteConfig.BindMode.SCREEN)) return;
        // a one-click confirmation only counts while sneaking
        if (action == Action.ACCEPT_CLICK && !player.m_6144_()) return;

        // Checked here as well because tick may not have removed it yet; the expiry tick itself
        // still counts as in time.
        if (player.f_8924_.m_129921_() > pending.expiresAtTick()) {
            fail(player, Component.m_237115_("message.universalremote.expired"));
            return;
        }

        // Either hand may hold the remote; the main hand is checked first.
        ItemStack remote = heldRemote(player);
        if (remote.m_41619_()) {
            fail(player, Component.m_237115_("message.universalremote.no_remote"));
            return;
        }

        // re-validate: the world may have changed under us
        RemoteLink link = pending.link();
        ServerLevel level = player.m_284548_();
        // The player must still be in the link's dimension and within range, and the block at the
        // position must still carry the stored id.
        if (level.m_46472_() != link.dimension()
                || player.m_20182_().m_82557_(Vec3.m_82512_(link.pos())) > MAX_DISTANCE_SQR
                || !level.m_46749_(link.pos())
                || !BuiltInRegistries.f_256975_.m_7981_(level.m_8055_(link.pos()).m_60734_())
                        .toString().equals(link.blockId())) {
            fail(player, Component.m_237115_("message.universalremote.bind_invalid"));
            return;
        }

        // Overwrites any earlier link on this remote.
        link.write(remote);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11871_,
                SoundSource.PLAYERS, 0.6f, 1.4f);
        player.m_5661_(
                Component.m_237110_("message.universalremote.bound", blockName(link.blockId()))
                        .m_130940_(ChatFormatting.GREEN), true);
    }

    /** Drop pending requests that went stale. */
    public static void tick(ServerPlayer player) {
        Pending pending = PENDING.get(player.m_20148_());
        // Only CLICK mode drops it here and tells the player; in SCREEN mode the screen always
        // answers (closing it cancels), and confirm tells a late answer that it expired.
        if (pending != null && player.f_8924_.m_129921_() > pending.expiresAtTick) {
            if (RemoteConfig.BIND_MODE.get() == RemoteConfig.BindMode.CLICK) {
                PENDING.remove(player.m_20148_());
                fail(player, Component.m_237115_("message.universalremote.expired"));
            }
        }
    }

    /**
     * Drops any pending request without telling the player.
     */
    public static void forget(ServerPlayer player) {
        PENDING.remove(player.m_20148_());
    }

    private static ItemStack heldRemote(ServerPlayer player) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            if (stack.m_41720_() instanceof RemoteItem) return stack;
        }
        // Callers test for an empty stack to mean no remote in either hand.
        return ItemStack.f_41583_;
    }

    private static Component blockName(String blockId) {
        return BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(blockId)).m_49954_();
    }

    private static void fail(ServerPlayer player, Component message) {
        // Every failure is shown in red.
        player.m_5661_(message.m_6881_().m_130940_(ChatFormatting.RED), true);
    }
}
