/*
 * Builds the common config spec in a static initializer with two sections, binding and
 * restrictions, and exposes each value through a public field. The two blacklist checks share one
 * matcher that accepts exact ids or whole-namespace wildcards. Each check reads its list through
 * get() at the time it is called.
 */
package com.dradavan.universalremote.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class RemoteConfig {

    public enum BindMode {
        /** Show a confirmation screen with a preview of the block. */
        SCREEN,
        /** Select on shift + right-click, confirm with a shift + left-click. */
        CLICK
    }

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.EnumValue<BindMode> BIND_MODE;
    /**
     * The spec limits this to the range 1 to 30 seconds, with a default of 3.
     */
    public static final ForgeConfigSpec.IntValue CLICK_WINDOW_SECONDS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLOCK_BLACKLIST;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> DIMENSION_BLACKLIST;
    public static final ForgeConfigSpec.BooleanValue LOAD_UNLOADED_CHUNKS;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        // Each push must be matched by a pop before build, which places the keys under their
        // section, for example binding.mode.
        b.push("binding");
        BIND_MODE = b.comment(
                        "How a block is bound to a remote.",
                        "SCREEN: shift + right-click opens a confirmation screen showing the block.",
                        "CLICK: shift + right-click selects the block, shift + left-click confirms it.")
                .defineEnum("mode", BindMode.SCREEN);
        CLICK_WINDOW_SECONDS = b.comment("CLICK mode: seconds you have to confirm before the selection expires.")
                .defineInRange("clickWindowSeconds", 3, 1, 30);
        b.pop();

        b.push("restrictions");
        // The validator only requires String elements and does not check their format, so an entry
        // that is not written as an id or namespace wildcard never matches.
        BLOCK_BLACKLIST = b.comment(
                        "Blocks a remote cannot be bound to or use. Entries are block ids (minecraft:chest)",
                        "or a whole mod with a wildcard (examplemod:*).")
                .defineListAllowEmpty("blockBlacklist", List.of(), o -> o instanceof String);
        DIMENSION_BLACKLIST = b.comment("Dimensions a remote cannot reach into, e.g. minecraft:the_end or examplemod:*.")
                .defineListAllowEmpty("dimensionBlacklist", List.of(), o -> o instanceof String);
        LOAD_UNLOADED_CHUNKS = b.comment(
                        "If true, a remote may open a bound block in an unloaded chunk (the chunk is loaded for the use).",
                        "If false, the block's area must already be loaded.")
                .define("loadUnloadedChunks", false);
        b.pop();

        // Built after every define, and this is the spec that UniversalRemoteMod registers.
        SPEC = b.build();
    }

    private RemoteConfig() {}

    public static boolean isBlockBlacklisted(String blockId) {
        return matches(BLOCK_BLACKLIST.get(), blockId);
    }

    public static boolean isDimensionBlacklisted(String dimensionId) {
        return matches(DIMENSION_BLACKLIST.get(), dimensionId);
    }

    private static boolean matches(List<? extends String> list, String id) {
        // The namespace is everything before the first colon, so minecraft:chest gives minecraft.
        String namespace = id.substring(0, id.indexOf(':') < 0 ? 0 : id.indexOf(':'));
        for (String entry : list) {
            // An exact match is tried first. Otherwise an entry ending in :* matches every id in
            // that namespace: examplemod:* strips down to examplemod and matches examplemod:crate.
            // A plain entry such as minecraft:chest does not match minecraft:chest_boat.
            if (entry.equals(id)) return true;
            if (entry.endsWith(":*") && entry.substring(0, entry.length() - 2).equals(namespace)) return true;
        }
        return false;
    }
}
