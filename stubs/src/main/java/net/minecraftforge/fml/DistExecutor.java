// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {
    private DistExecutor() {}

    /** This process is a client when it has a Minecraft instance, else a dedicated server. */
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if ((dist == Dist.CLIENT) == (Minecraft.m_91087_() != null)) toRun.get().run();
    }
}
