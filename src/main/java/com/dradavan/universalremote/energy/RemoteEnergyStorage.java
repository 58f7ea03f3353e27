package com.dradavan.universalremote.energy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Energy lives in the item itself (under the {@value #TAG} NBT key), so it moves with the
 * stack.
 *
 * This storage only tracks the charge (read/write). External IO is limited to receiving;
 * extraction from outside is refused.
 */
public class RemoteEnergyStorage implements IEnergyStorage {

    public static final String TAG = "Energy";

    private final ItemStack stack;
    private final int capacity;
    private final int maxReceive;

    public RemoteEnergyStorage(ItemStack stack, int capacity, int maxReceive) {
        this.stack = stack;
        this.capacity = capacity;
        this.maxReceive = maxReceive;
    }

    public static int read(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128451_(TAG);
    }

    private void write(int value) {
        stack.m_41784_().m_128405_(TAG, value);
    }

    @Override
    public int receiveEnergy(int amount, boolean simulate) {
        int current = read(stack);
        // Clamped by free space, the per call cap and the request. Example: capacity 50000, stored
        // 49500, maxReceive 1000, amount 2000 accepts 500.
        int accepted = Math.min(capacity - current, Math.min(maxReceive, amount));
        // A simulated call reports the amount but leaves the stack untouched.
        if (accepted > 0 && !simulate) {
            write(current + accepted);
        }
        // If the stored charge exceeds capacity, or amount is negative, accepted is negative;
        // report 0 instead.
        return Math.max(accepted, 0);
    }

    @Override
    public int extractEnergy(int amount, boolean simulate) {
        // Outside extraction is always refused; spend is the only path that lowers the charge.
        return 0;
    }

    /** The controlled, mod internal way to draw energy. */
    public boolean spend(int amount) {
        int current = read(stack);
        // All or nothing: when short, the charge stays as it was and nothing is drawn.
        if (current < amount) {
            return false;
        }
        write(current - amount);
        return true;
    }

    @Override
    public int getEnergyStored() {
        return read(stack);
    }

    @Override
    public int getMaxEnergyStored() {
        return capacity;
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    @Override
    public boolean canReceive() {
        return true;
    }
}
