// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraftforge.fml;

import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/** Does what FML does for one mod. */
public final class ModLoader {
    private ModLoader() {}

    public static void load(Class<?> modClass) {
        try {
            String modId = modClass.getAnnotation(Mod.class).value();
            IEventBus modBus = new EventBus();
            FMLJavaModLoadingContext.begin(modBus);
            modClass.getConstructor().newInstance();
            for (Class<?> c : modClasses(modClass)) {
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                // Each matching subscriber goes on the Forge bus with no bus or dist choice,
                // unlike FML.
                if (subscriber != null && subscriber.modid().equals(modId)) MinecraftForge.EVENT_BUS.register(c);
            }
            Language.load(modId);
            modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
            modBus.post(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
            // Configs get their defaults here, not values read from files.
            ModLoadingContext.get().configs.values().forEach(spec -> spec.load());
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            modBus.post(setup);
            setup.work.forEach(Runnable::run);
        } catch (Exception e) {
            throw new IllegalStateException("Failed to load " + modClass.getName(), e);
        }
    }

    /** Every class in the folder or jar the mod class was loaded from. */
    private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
        Path location = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path root = Files.isDirectory(location) ? location : FileSystems.newFileSystem(location).getPath("/");
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class")).toList();
            List<Class<?>> classes = new java.util.ArrayList<>();
            for (String name : names) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
            }
            return classes;
        }
    }
}
