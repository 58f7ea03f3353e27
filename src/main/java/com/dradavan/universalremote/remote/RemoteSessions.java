package com.dradavan.universalremote.remote;

import com.dradavan.universalremote.energy.RemoteEnergyStorage;
import com.dradavan.universalremote.item.RemoteItem;
import com.dradavan.universalremote.item.RemoteTier;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Open remote sessions.
 *
 * <ul>
 *   <li><b>Lock</b> — a session writes a UUID into the remote's NBT. Ending the session
 *       clears it; a lock with no open session behind it is stale.</li>
 *   <li><b>Upkeep</b> — each tick the session's upkeep is paid from the remote's energy;
 *       when it runs out, the menu is closed and the session ends.</li>
 * </ul>
 */
public final class RemoteSessions {

    private static final String SESSION_TAG = "SessionId";

    /**
     * remoteId is the UUID written into the remote's NBT and ties this live session to that stack.
     */
    private record Session(AbstractContainerMenu menu, UUID remoteId, int upkeepPerTick) {}

    /**
     * One entry per player; starting a second session replaces the first without clearing that
     * stack's lock.
     */
    private static final Map<UUID, Session> OPEN = new ConcurrentHashMap<>();

    private RemoteSessions() {}

    // ── open / close ────────────────────────────────────────────────────

    public static void start(ServerPlayer player, AbstractContainerMenu menu, ItemStack remote, int upkeepPerTick) {
        // A fresh UUID per session, so a lock left by an earlier session never matches a later
        // one.
        UUID id = UUID.randomUUID();
        remote.m_41784_().m_128362_(SESSION_TAG, id);
        OPEN.put(player.m_20148_(), new Session(menu, id, upkeepPerTick));
    }

    public static boolean isLocked(ItemStack stack) {
        // A lock counts only on remote items; the same tag on any other item is ignored.
        return stack.m_41720_() instanceof RemoteItem
                && stack.m_41782_() && stack.m_41783_().m_128403_(SESSION_TAG);
    }

    /** A lock with no open session behind it: the session died without finishing. */
    public static boolean hasStaleLock(ItemStack stack) {
        if (!isLocked(stack)) return false;
        UUID id = stack.m_41783_().m_128342_(SESSION_TAG);
        // Scans every open session and matches by UUID alone, not by player.
        return OPEN.values().stream().noneMatch(s -> s.remoteId().equals(id));
    }

    public static void clearLock(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag has no lock to clear.
        if (tag == null) return;
        tag.m_128473_(SESSION_TAG);
        // When the lock was the tag's only content, the empty tag is dropped as well.
        if (tag.m_128456_()) stack.m_41751_(null);
    }

    /** Player left the game mid-session: end it and release the lock. */
    public static void logout(ServerPlayer player) {
        Session session = OPEN.get(player.m_20148_());
        if (session != null) end(player, session);
    }

    // ── upkeep ──────────────────────────────────────────────────────────

    /** Pays one tick of upkeep, or ends the session when its menu is gone or the remote can't pay. */
    public static void tick(ServerPlayer player) {
        Session session = OPEN.get(player.m_20148_());
        if (session == null) return;
        // The player closed the session's menu (or another replaced it): nothing left to pay for.
        if (player.f_36096_ != session.menu()) {
            end(player, session);
            return;
        }
        ItemStack remote = findRemote(player.m_150109_(), session.remoteId());
        // A remote that left the inventory can't pay either; spend is all or nothing.
        if (remote.m_41619_() || !energyOf(remote).spend(session.upkeepPerTick())) {
            player.m_6915_();
            player.m_5661_(Component.m_237115_("message.universalremote.out_of_energy")
                    .m_130940_(ChatFormatting.RED), true);
            end(player, session);
        }
    }

    private static RemoteEnergyStorage energyOf(ItemStack remote) {
        // The tier sets the capacity and transfer cap of the remote's own storage.
        RemoteTier tier = ((RemoteItem) remote.m_41720_()).tier();
        return new RemoteEnergyStorage(remote, tier.capacity, tier.maxReceive);
    }

    /** Ends the session and clears its remote's lock. */
    private static void end(Player player, Session session) {
        OPEN.remove(player.m_20148_());
        clearLock(findRemote(player.m_150109_(), session.remoteId()));
    }

    /** The stack in the inventory locked by this session, or an empty stack. */
    private static ItemStack findRemote(Inventory inventory, UUID remoteId) {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (isLocked(stack) && remoteId.equals(stack.m_41783_().m_128342_(SESSION_TAG))) return stack;
        }
        return ItemStack.f_41583_;
    }
}
