// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

/** 36 slots, one of them selected, then the off hand as slot 36. */
public class Inventory {
    public static final int OFFHAND = 36;
    public int selected;
    private final ItemStack[] items = new ItemStack[37];

    public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

    public int m_6643_() { return items.length; }

    public ItemStack m_8020_(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    /** Puts the stack into the first empty slot of the 36. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < OFFHAND; i++) {
            if (items[i].m_41619_()) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }
}
