// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class Blocks {
    public static final Block AIR = new Block(Items.AIR);
    /** Its use does nothing. */
    public static final Block STONE = new Block(new Item(new Item.Properties()));
    /** Its use opens a menu for the player. */
    public static final Block CHEST = new Block(new Item(new Item.Properties())) {
        @Override
        public InteractionResult use(BlockState state, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            if (level.f_46443_) return InteractionResult.SUCCESS;
            // Opens an empty anonymous menu, not one over the chest's contents as Minecraft does.
            player.openMenu(new AbstractContainerMenu() {});
            return InteractionResult.CONSUME;
        }
    };

    private Blocks() {}
}
