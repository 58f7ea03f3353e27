// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Paints onto an image through the pose, and keeps the texts it drew in order. */
public class GuiGraphics {
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D g;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(BufferedImage image) {
        this.image = image;
        this.g = image.createGraphics();
    }

    public PoseStack m_280168_() { return pose; }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        paint(argb);
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280614_(Font font, Component text, int x, int y, int rgb, boolean shadow) {
        String s = text.getString();
        // Every drawn string is also kept in texts, which Minecraft's GuiGraphics does not have;
        // the tests read the strings back in draw order.
        texts.add(s);
        g.setFont(font.awt);
        int baseline = y + g.getFontMetrics().getAscent();
        if (shadow) {
            paint((rgb & 0xFCFCFC) >> 2);
            g.drawString(s, x + 1, baseline + 1);
        }
        paint(rgb);
        g.drawString(s, x, baseline);
        return x + font.width(s) + (shadow ? 1 : 0);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int rgb) {
        m_280614_(font, text, centerX - font.width(text.getString()) / 2, y, rgb, true);
    }

    /** A 16x16 placeholder square for the item. */
    public void m_280480_(ItemStack stack, int x, int y) {
        // The square is coloured by the item's hash code, instead of showing the item's model as
        // Minecraft does.
        paint(stack.m_41720_().hashCode());
        g.fillRect(x, y, 16, 16);
    }

    private void paint(int argb) {
        g.setTransform(pose.last());
        g.setColor(new Color((argb >>> 24) == 0 ? argb | 0xFF000000 : argb, true));
    }
}
