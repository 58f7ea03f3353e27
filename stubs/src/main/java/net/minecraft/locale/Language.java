// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The English texts of assets/<namespace>/lang/en_us.json, for minecraft and each loaded mod. */
public final class Language {
    private static final Map<String, String> TEXTS = new ConcurrentHashMap<>();

    static {
        load("minecraft");
    }

    private Language() {}

    public static void load(String namespace) {
        InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(e -> TEXTS.put(e.getKey(), e.getValue().getAsString()));
    }

    public static String get(String key) { return TEXTS.getOrDefault(key, key); }
}
