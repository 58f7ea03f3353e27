// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected int f_96543_;
    protected int f_96544_;
    protected Font f_96547_;
    protected Minecraft minecraft;
    public final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    /** Given its size, font and minecraft when it is set, then its m_7856_ runs. */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends Button> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_7379_() { minecraft.m_91152_(null); }

    public boolean m_7043_() { return true; }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Button widget : widgets) widget.render(g, f_96547_);
    }

    /**
     * A flat fill in this stub, where Minecraft paints a gradient or a texture.
     */
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    /**
     * Reads the stub client's shiftDown flag instead of the keyboard state that Minecraft checks.
     */
    public static boolean m_96638_() { return Minecraft.m_91087_().shiftDown; }
}
