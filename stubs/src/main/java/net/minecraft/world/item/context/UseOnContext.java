// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public record UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
    public Player m_43723_() { return player; }
    /**
     * Level is the player's, unlike Minecraft, whose context keeps its own.
     */
    public Level m_43725_() { return player.m_9236_(); }
    public BlockPos m_8083_() { return hit.blockPos(); }
    public Vec3 m_43720_() { return hit.location(); }
    public Direction m_43719_() { return hit.direction(); }
}
