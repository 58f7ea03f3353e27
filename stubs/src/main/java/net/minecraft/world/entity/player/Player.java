// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu() {};
    public AbstractContainerMenu f_36096_ = f_36095_;
    /** What the player was shown, in order. */
    public final List<Component> messages = new ArrayList<>();
    private final Inventory inventory;
    private boolean sneaking;

    public Player(Level level, Vec3 position, Inventory inventory) {
        super(level, position);
        this.inventory = inventory;
    }

    public ItemStack m_21205_() { return inventory.m_8020_(inventory.selected); }

    public ItemStack m_21206_() { return inventory.m_8020_(Inventory.OFFHAND); }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }

    /**
     * The actionBar flag is ignored, so each message is only recorded in messages.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    public Inventory m_150109_() { return inventory; }

    /**
     * Takes the menu itself, where Minecraft's openMenu takes a provider that builds it.
     */
    public void openMenu(AbstractContainerMenu menu) { f_36096_ = menu; }

    public void m_6915_() { f_36096_ = f_36095_; }

    @Override
    public boolean m_6144_() { return sneaking; }

    public void setShiftKeyDown(boolean sneaking) { this.sneaking = sneaking; }
}
