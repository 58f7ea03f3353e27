// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;

/** A Java2D font in place of Minecraft's glyphs. */
public class Font {
    public final java.awt.Font awt = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

    public int width(String text) {
        return (int) Math.ceil(awt.getStringBounds(text, new FontRenderContext(null, false, false)).getWidth());
    }
}
