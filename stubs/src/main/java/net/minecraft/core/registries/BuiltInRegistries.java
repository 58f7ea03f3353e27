// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = new Registry<>(Registries.BLOCK, new ResourceLocation("air"));
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, new ResourceLocation("air"));
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.f_279569_, null);

    static {
        // Only air, stone and chest are registered here, and only air among items, while
        // Minecraft's registries hold every vanilla block and item.
        f_256975_.register(new ResourceLocation("air"), Blocks.AIR);
        f_256975_.register(new ResourceLocation("stone"), Blocks.STONE);
        f_256975_.register(new ResourceLocation("chest"), Blocks.CHEST);
        ITEM.register(new ResourceLocation("air"), Items.AIR);
    }

    private BuiltInRegistries() {}
}
