// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** The one client, connected as one server player; its GUI is 427x240. */
public class Minecraft {
    private static Minecraft instance;
    public final ServerPlayer connection;
    /** The client-side player: it holds what the server player holds and sneaks when it sneaks. */
    public final Player player;
    public final Font font = new Font();
    public Screen screen;
    public boolean shiftDown;

    public Minecraft(ServerPlayer connection) {
        this.connection = connection;
        this.player = new Player(new Level(connection.m_9236_().m_46472_(), true), connection.m_20182_(), connection.m_150109_()) {
            @Override
            public boolean m_6144_() { return connection.m_6144_(); }
        };
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    /** Left-click on the air: the client posts LeftClickEmpty. */
    public void leftClickAir() {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player));
    }

    /** Draws the current screen into an image. */
    public GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics(new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB));
        screen.m_88315_(graphics, 0, 0, 0f);
        return graphics;
    }
}
