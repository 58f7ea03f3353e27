// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    public final List<Runnable> work = new ArrayList<>();

    /** Run by the loader on the main thread after the event. */
    public void enqueueWork(Runnable runnable) { work.add(runnable); }
}
