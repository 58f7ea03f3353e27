/*
 * Carries a pending bind's block id, dimension name and position from server to client, and opens
 * the confirmation screen there through ClientHooks.
 */
package com.dradavan.universalremote.network;

import com.dradavan.universalremote.client.ClientHooks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** server → client: open the bind confirmation screen. */
public record OpenBindScreenPacket(String blockId, String dimension, BlockPos pos) {

    public static void encode(OpenBindScreenPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.blockId);
        buf.m_130070_(msg.dimension);
        buf.m_130064_(msg.pos);
    }

    public static OpenBindScreenPacket decode(FriendlyByteBuf buf) {
        // Reads in the order encode writes: block id string, dimension string, then position; any
        // reordering on one side must be mirrored on the other, or the two strings swap silently.
        return new OpenBindScreenPacket(buf.m_130277_(), buf.m_130277_(), buf.m_130135_());
    }

    public static void handle(OpenBindScreenPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The nested supplier only runs on the physical client, so the client-only ClientHooks
        // class is not touched on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ClientHooks.openBindScreen(msg.blockId, msg.dimension, msg.pos));
        ctx.get().setPacketHandled(true);
    }
}
