// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** A player on the server, with the actions of the person at the keyboard. */
public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, Vec3 position) {
        super(level, position, new Inventory());
        f_8924_ = server;
        server.players.add(this);
        moveTo(level, position);
    }

    public ServerLevel m_284548_() { return (ServerLevel) level; }

    /** Moves the player, into another level too; the chunk it stands in is loaded. */
    public void moveTo(ServerLevel level, Vec3 position) {
        this.level = level;
        this.position = position;
        level.m_46745_(m_20183_());
    }

    /** Right-click on a block: per hand, the block's use, then the item's useOn, then its use. */
    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        boolean skipBlock = m_6144_() && !(m_21205_().m_41619_() && m_21206_().m_41619_());
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = m_21120_(hand);
            InteractionResult result = skipBlock ? InteractionResult.PASS : level.m_8055_(pos).m_60664_(level, this, hand, hit);
            if (!result.m_19077_() && !stack.m_41619_()) result = stack.m_41720_().m_6225_(new UseOnContext(this, hand, hit));
            if (!result.m_19077_() && !stack.m_41619_()) result = stack.m_41720_().m_7203_(level, this, hand).result();
            if (result.m_19077_()) return result;
        }
        return InteractionResult.PASS;
    }

    /** Right-click on the air. */
    public InteractionResult useItem() {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = m_21120_(hand);
            if (!stack.m_41619_() && stack.m_41720_().m_7203_(level, this, hand).result().m_19077_()) return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /** Left-click on a block; true when a listener cancelled it. */
    public boolean leftClickBlock(PlayerInteractEvent.LeftClickBlock.Action action) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(this, action));
    }

    /** Drops the selected stack; the entity enters the world only if the toss is not cancelled. */
    public ItemEntity drop() {
        ItemEntity entity = new ItemEntity(level, position, m_21205_());
        m_150109_().setItem(m_150109_().selected, ItemStack.f_41583_);
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(entity, this))) return null;
        level.entities.add(entity);
        return entity;
    }

    public void logout() {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(this));
        f_8924_.players.remove(this);
    }
}
