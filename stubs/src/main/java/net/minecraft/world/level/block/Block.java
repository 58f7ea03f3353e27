// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block implements ItemLike {
    private final Item item;
    private final BlockState defaultState = new BlockState(this);

    /**
     * The item comes from the constructor, unlike Minecraft, where a block is built from
     * properties and its item is looked up.
     */
    public Block(Item item) { this.item = item; }

    public MutableComponent m_49954_() {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        return Component.m_237115_("block." + id.m_135827_() + "." + id.path());
    }

    @Override
    public Item m_5456_() { return item; }

    public BlockState defaultBlockState() { return defaultState; }

    public InteractionResult use(BlockState state, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
}
