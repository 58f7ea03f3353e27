/*
 * Builds one world per test. The constructor reloads the config spec, places a chest and, three
 * blocks along x, a stone, stands the player 3.5 blocks from the chest along z, and puts a remote
 * with an exact charge in hotbar slot 0. The helpers bind through the confirm screen, run server
 * ticks, read the charge and read back the latest chat message.
 */
package com.dradavan.universalremote;

import com.dradavan.universalremote.config.RemoteConfig;
import com.dradavan.universalremote.energy.RemoteEnergyStorage;
import com.dradavan.universalremote.item.RemoteTier;
import com.dradavan.universalremote.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

/** The mod loaded once, as the host loads it; a server with a player holding a remote beside a chest and stone. */
class Fixture {
    static {
        // A static block runs once per class load, so every fixture in a run shares one loaded mod
        // while each gets its own server.
        ModLoader.load(UniversalRemoteMod.class);
    }

    final MinecraftServer server = new MinecraftServer();
    final BlockPos chest = new BlockPos(0, 64, 0);
    final BlockPos stone = new BlockPos(3, 64, 0);
    final ServerPlayer player;
    final Minecraft client;
    final ItemStack remote;

    Fixture(RemoteTier tier, int energy) {
        RemoteConfig.SPEC.load();
        server.overworld.setBlock(chest, Blocks.CHEST);
        server.overworld.setBlock(stone, Blocks.STONE);
        player = new ServerPlayer(server, server.overworld, new Vec3(0.5, 64, 3.5));
        client = new Minecraft(player);
        remote = new ItemStack(ModItems.REMOTES.get(tier).get());
        // Writing the tag sets any charge at once, for example 50000 on a BASIC remote, whereas
        // EnergyTest sees one receiveEnergy call accept at most 1000.
        remote.m_41784_().m_128405_(RemoteEnergyStorage.TAG, energy);
        player.m_150109_().setItem(0, remote);
    }

    Fixture() {
        // The default ADVANCED remote at 10000 shows as 10,000 / 250,000 RF in its tooltip.
        this(RemoteTier.ADVANCED, 10000);
    }

    /** Sneak + right-click the block, then press Confirm on the screen that opens. */
    void bind(BlockPos pos) {
        player.setShiftKeyDown(true);
        player.useItemOn(pos, Direction.UP);
        // This needs a bind mode that opens the confirm screen; in CLICK mode client.screen stays
        // null and this line throws.
        client.screen.widgets.get(0).onPress();
        player.setShiftKeyDown(false);
    }

    void ticks(int count) {
        // Each server.tick is one game tick, 20 to a second.
        for (int i = 0; i < count; i++) server.tick();
    }

    int charge() {
        return RemoteEnergyStorage.read(remote);
    }

    MutableComponent last() {
        return player.messages.isEmpty() ? null : (MutableComponent) player.messages.get(player.messages.size() - 1);
    }

    /** The key of the last message, without its "message.universalremote." prefix. */
    String said() {
        // For example, message.universalremote.bound gives bound; the result is null when the
        // player has no messages yet.
        return last() == null ? null : last().key.replace("message.universalremote.", "");
    }
}
