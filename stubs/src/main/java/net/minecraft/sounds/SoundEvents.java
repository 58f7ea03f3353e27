// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_11871_ = new SoundEvent();

    private SoundEvents() {}
}
