/*
 * Client-side hook that makes a new BindConfirmScreen from a block id, dimension and position and
 * hands it to the client instance.
 */
package com.dradavan.universalremote.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

/**
 * Client-only entry points.
 */
public final class ClientHooks {

    private ClientHooks() {}

    public static void openBindScreen(String blockId, String dimension, BlockPos pos) {
        Minecraft.m_91087_().m_91152_(new BindConfirmScreen(blockId, dimension, pos));
    }
}
