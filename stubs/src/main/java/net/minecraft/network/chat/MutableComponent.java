// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** A translatable (key and arguments) or literal text, with the last style given to it. */
public class MutableComponent implements Component {
    public final String key;
    private final String text;
    private final Object[] args;
    private ChatFormatting style;

    MutableComponent(String key, String text, Object... args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public ChatFormatting style() { return style; }

    @Override
    public MutableComponent m_6881_() { return new MutableComponent(key, text, args).m_130940_(style); }

    @Override
    public String getString() {
        if (key == null) return text;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        try {
            return String.format(Language.get(key), shown);
        } catch (IllegalFormatException e) {
            return key;
        }
    }
}
