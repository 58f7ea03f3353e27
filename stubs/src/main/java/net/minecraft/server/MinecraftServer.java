// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** An overworld and a nether, the players, and a tick that ticks each player. */
public class MinecraftServer {
    public final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);
    public final ServerLevel nether = new ServerLevel(Level.NETHER);
    public final List<ServerPlayer> players = new ArrayList<>();
    private int tickCount;

    /**
     * Any key other than the overworld or nether, the End included, gives null, while Minecraft's
     * server also holds the End.
     */
    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return key == Level.OVERWORLD ? overworld : key == Level.NETHER ? nether : null;
    }

    public int m_129921_() { return tickCount; }

    /**
     * A tick here ticks only players and their inventories, not levels, entities or blocks.
     */
    public void tick() {
        tickCount++;
        for (ServerPlayer player : List.copyOf(players)) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            Inventory inventory = player.m_150109_();
            for (int slot = 0; slot < inventory.m_6643_(); slot++) {
                ItemStack stack = inventory.m_8020_(slot);
                if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, player.m_9236_(), player, slot, slot == inventory.selected);
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }
}
