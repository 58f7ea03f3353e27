// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR);

    private final Item item;
    private CompoundTag tag;
    private ICapabilityProvider capabilities;
    private boolean capabilitiesAsked;

    public ItemStack(ItemLike item) { this.item = item.m_5456_(); }

    public Item m_41720_() { return item; }

    /**
     * Empty only when the item is air; there is no count here, while Minecraft also treats a count
     * of zero as empty.
     */
    public boolean m_41619_() { return item == Items.AIR; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public boolean m_41782_() { return tag != null; }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

    /** Asks the item's initCapabilities once, then answers through that provider. */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capabilitiesAsked) {
            capabilitiesAsked = true;
            capabilities = item.initCapabilities(this, null);
        }
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
    }
}
