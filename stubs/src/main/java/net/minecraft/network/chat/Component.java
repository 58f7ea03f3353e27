// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.network.chat;

public interface Component {
    /** The English text from the loaded lang files. */
    String getString();

    MutableComponent m_6881_();

    static MutableComponent m_237115_(String key) { return new MutableComponent(key, null); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, null, args); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(null, text); }
}
