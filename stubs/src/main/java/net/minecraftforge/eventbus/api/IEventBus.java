// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** Registers the static @SubscribeEvent methods of a class. */
    void register(Object target);

    /** Calls every listener whose event type matches; true when the event was cancelled. */
    boolean post(Event event);
}
