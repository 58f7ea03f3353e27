// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Values by id; an unknown id answers the value under the default id (air for blocks). */
public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();
    private final ResourceKey<Registry<T>> key;
    private final ResourceLocation defaultId;

    public Registry(ResourceKey<Registry<T>> key, ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    public T register(ResourceLocation id, T value) {
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    public T m_7745_(ResourceLocation id) { return byId.getOrDefault(id, byId.get(defaultId)); }

    public ResourceLocation m_7981_(T value) { return ids.get(value); }

    public ResourceKey<Registry<T>> key() { return key; }
}
