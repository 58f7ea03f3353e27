/*
 * Carries one bind action from client to server, where handle passes it to BindRequests.confirm
 * for the player who sent it.
 */
package com.dradavan.universalremote.network;

import com.dradavan.universalremote.remote.BindRequests;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** client → server: the player accepted (or cancelled) a pending bind request. */
public record BindActionPacket(BindRequests.Action action) {

    public static void encode(BindActionPacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.action);
    }

    public static BindActionPacket decode(FriendlyByteBuf buf) {
        // Reads back the single value encode writes; the enum class given here decides which type
        // is rebuilt, so it must match the Action type encode wrote.
        return new BindActionPacket(buf.m_130066_(BindRequests.Action.class));
    }

    public static void handle(BindActionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // With no sending server player there is nobody to confirm for, so the action is dropped,
        // but the packet is still marked handled below.
        if (player != null) {
            BindRequests.confirm(player, msg.action);
        }
        ctx.get().setPacketHandled(true);
    }
}
