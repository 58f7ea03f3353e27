/*
 * Runs the remote's whole life once outside a test and prints each result. A charger fills an
 * ADVANCED remote, then a sneaking right-click and the confirm button bind it to the chest. A use
 * from afar opens the chest and pays its cost, and twenty ticks with the menu open pay one second
 * of upkeep. Closing the menu ends the session before the tooltip and chat messages are printed.
 * Each step reads state left by the one before, so the order matters.
 */
package com.dradavan.universalremote;

import com.dradavan.universalremote.energy.RemoteEnergyStorage;
import com.dradavan.universalremote.item.RemoteTier;
import com.dradavan.universalremote.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;

/**
 * The start: an example host that loads the mod, makes a server with a player and a chest, and
 * lets the player bind a charged remote to the chest and open it from 40 blocks away.
 */
public final class ExampleHost {

    public static void main(String[] args) {
        // The mod is loaded before any of its items are looked up, as Fixture does in its static
        // block.
        ModLoader.load(UniversalRemoteMod.class);
        MinecraftServer server = new MinecraftServer();
        BlockPos chest = new BlockPos(0, 64, 0);
        server.overworld.setBlock(chest, Blocks.CHEST);
        ServerPlayer player = new ServerPlayer(server, server.overworld, new Vec3(0.5, 64, 3.5));
        Minecraft client = new Minecraft(player);

        // Another mod's charger fills the remote through Forge's energy capability.
        ItemStack remote = new ItemStack(ModItems.REMOTES.get(RemoteTier.ADVANCED).get());
        remote.getCapability(ForgeCapabilities.ENERGY).resolve().orElseThrow().receiveEnergy(5000, false);
        player.m_150109_().setItem(0, remote);

        player.setShiftKeyDown(true);
        player.useItemOn(chest, Direction.UP);
        System.out.println("Screen: " + String.join(" | ", client.render().texts));
        client.screen.widgets.get(0).onPress();
        // Shift is released so the next useItem is a plain use, not another bind.
        player.setShiftKeyDown(false);

        // This puts the player about 40 blocks from the chest along x, still in the overworld.
        player.moveTo(server.overworld, new Vec3(40.5, 64, 0.5));
        System.out.println("Charge before the use: " + RemoteEnergyStorage.read(remote));
        player.useItem();
        // f_36096_ differing from f_36095_ is the same open-menu check the tests make.
        System.out.println("Chest menu open: " + (player.f_36096_ != player.f_36095_)
                + ", charge after the use: " + RemoteEnergyStorage.read(remote));
        for (int tick = 0; tick < 20; tick++) server.tick();
        System.out.println("Charge after 20 ticks with the menu open: " + RemoteEnergyStorage.read(remote));
        // m_6915_ is the call SessionTest uses to close the menu, after which the charge stops
        // falling.
        player.m_6915_();
        server.tick();

        List<Component> tooltip = new ArrayList<>();
        remote.m_41720_().m_7373_(remote, player.m_9236_(), tooltip, null);
        tooltip.forEach(line -> System.out.println("Tooltip: " + line.getString()));
        player.messages.forEach(message -> System.out.println("Message: " + message.getString()));
    }
}
