/*
 * Owns the mod's one network channel, registers both packet types on it with their direction, and
 * gives short helpers for server-to-player and client-to-server sends. register must run before
 * either packet is sent.
 */
package com.dradavan.universalremote.network;

import com.dradavan.universalremote.UniversalRemoteMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {

    /**
     * Client and server each accept the other only when it reports exactly this string, so
     * changing it makes older and newer builds refuse to connect.
     */
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(UniversalRemoteMod.MODID, "main"),
            () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    private ModNetwork() {}

    public static void register() {
        // Ids come from registration order (OpenBindScreenPacket gets 0, BindActionPacket gets 1),
        // so both sides must register in the same order; reordering these blocks changes the wire
        // ids.
        int id = 0;
        CHANNEL.messageBuilder(OpenBindScreenPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(OpenBindScreenPacket::encode)
                .decoder(OpenBindScreenPacket::decode)
                .consumerMainThread(OpenBindScreenPacket::handle)
                .add();
        CHANNEL.messageBuilder(BindActionPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(BindActionPacket::encode)
                .decoder(BindActionPacket::decode)
                .consumerMainThread(BindActionPacket::handle)
                .add();
    }

    public static void sendToPlayer(ServerPlayer player, Object packet) {
        // Targets only the given player's connection, not every player.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    public static void sendToServer(Object packet) {
        CHANNEL.sendToServer(packet);
    }
}
