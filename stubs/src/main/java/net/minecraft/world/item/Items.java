// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item f_42263_ = new Item(new Item.Properties());

    private Items() {}
}
