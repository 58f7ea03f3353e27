/*
 * Client screen that shows the block the player is about to bind and sends the server their
 * answer. It is built from a block id, dimension and position, and looks the id up in the block
 * registry to get an icon and a name. It draws a fixed panel centred on the window, and its two
 * buttons send ACCEPT_SCREEN or CANCEL in a BindActionPacket. The answered flag stops the close
 * that follows a button press from also sending CANCEL.
 */
package com.dradavan.universalremote.client;

import com.dradavan.universalremote.network.BindActionPacket;
import com.dradavan.universalremote.network.ModNetwork;
import com.dradavan.universalremote.remote.BindRequests;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

/**
 * Asks the player to confirm binding a block to the remote, showing the block, its mod,
 * dimension and position.
 */
public class BindConfirmScreen extends Screen {

    /**
     * Panel size in GUI pixels. Both the button layout and the render pass centre on these values,
     * so changing one moves the buttons and the drawing together.
     */
    private static final int W = 230;
    private static final int H = 138;

    private final ItemStack icon;
    private final Component blockName;
    private final String modName;
    private final String dimension;
    private final BlockPos pos;
    /**
     * Set once an answer has been sent, and checked on close so that only a close with no answer
     * sends CANCEL.
     */
    private boolean answered;

    public BindConfirmScreen(String blockId, String dimension, BlockPos pos) {
        super(Component.m_237115_("screen.universalremote.bind.title"));

        // blockId must parse as a resource location such as minecraft:chest, and the namespace
        // before the colon is shown as the mod name.
        ResourceLocation id = new ResourceLocation(blockId);
        Block block = BuiltInRegistries.f_256975_.m_7745_(id);
        ItemStack stack = new ItemStack(block.m_5456_());
        // If the stack made from the block's item tests empty under this check, a fixed fallback
        // item is drawn in its place.
        this.icon = stack.m_41619_() ? new ItemStack(Items.f_42263_) : stack;
        this.blockName = block.m_49954_();
        this.modName = id.m_135827_();
        this.dimension = dimension;
        this.pos = pos;
    }

    @Override
    protected void m_7856_() {
        // Integer centring: on a window 427 wide, left = (427 - 230) / 2 = 98. The right button
        // starts at W - 108 and is 92 wide, so it ends 16 pixels from the right edge, matching the
        // left button's 16-pixel inset.
        int left = (this.f_96543_ - W) / 2;
        int top = (this.f_96544_ - H) / 2;

        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.universalremote.bind.confirm"),
                        b -> answer(BindRequests.Action.ACCEPT_SCREEN))
                .m_252987_(left + 16, top + H - 32, 92, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.universalremote.bind.cancel"),
                        b -> answer(BindRequests.Action.CANCEL))
                .m_252987_(left + W - 108, top + H - 32, 92, 20).m_253136_());
    }

    /**
     * Marks the screen answered before sending and closing, so the close override adds no CANCEL
     * after this action.
     */
    private void answer(BindRequests.Action action) {
        this.answered = true;
        ModNetwork.sendToServer(new BindActionPacket(action));
        m_7379_();
    }

    @Override
    public void m_7379_() {
        // Closing without an answer counts as cancelling.
        if (!answered) {
            // The flag is set before sending so that a repeated close sends nothing more.
            answered = true;
            ModNetwork.sendToServer(new BindActionPacket(BindRequests.Action.CANCEL));
        }
        super.m_7379_();
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);

        // Recomputed every frame from the current size, using the same formula as the button
        // layout so the panel sits behind the buttons.
        int left = (this.f_96543_ - W) / 2;
        int top = (this.f_96544_ - H) / 2;

        // Layered fills, each painting over the ones before it: a one-pixel dark border, the body,
        // a 20-pixel header strip and a one-pixel accent line under the header.
        g.m_280509_(left - 1, top - 1, left + W + 1, top + H + 1, 0xFF0B0F14);
        g.m_280509_(left, top, left + W, top + H, 0xFF1C232C);
        g.m_280509_(left, top, left + W, top + 20, 0xFF2A3644);
        g.m_280509_(left, top + 20, left + W, top + 21, 0xFF4FC3F7);

        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, top + 6, 0xFFFFFF);

        int iconX = left + 16;
        int iconY = top + 32;
        // The frame is 52 pixels square outside and 50 inside. The 16-pixel item scaled by 3 gives
        // 48 pixels, which fits at a one-pixel offset from iconX to cover iconX+1 through
        // iconX+49.
        g.m_280509_(iconX - 2, iconY - 2, iconX + 50, iconY + 50, 0xFF0B0F14);
        g.m_280509_(iconX - 1, iconY - 1, iconX + 49, iconY + 49, 0xFF2F3A47);
        // The pose is pushed and popped around the icon so the translate and 3x scale do not touch
        // the text drawn afterwards.
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(iconX + 1, iconY + 1, 0);
        g.m_280168_().m_85841_(3f, 3f, 1f);
        g.m_280480_(icon, 0, 0);
        g.m_280168_().m_85849_();

        // The text column starts 60 pixels right of the icon, clear of the 52-pixel frame.
        int textX = iconX + 60;
        g.m_280614_(this.f_96547_, blockName, textX, top + 34, 0x7FD8FF, false);
        g.m_280614_(this.f_96547_, Component.m_237113_(modName), textX, top + 46, 0x8899AA, false);
        g.m_280614_(this.f_96547_, Component.m_237113_(dimension), textX, top + 62, 0xBBC5CF, false);
        g.m_280614_(this.f_96547_, Component.m_237113_(pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()),
                textX, top + 74, 0xBBC5CF, false);

        g.m_280653_(this.f_96547_, Component.m_237115_("screen.universalremote.bind.question"),
                this.f_96543_ / 2, top + H - 48, 0xFFE082);

        // Calling the superclass last draws the added buttons on top of the panel fills.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }
}
