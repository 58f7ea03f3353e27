// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerInteractEvent extends PlayerEvent {
    public PlayerInteractEvent(Player player) { super(player); }

    public static class LeftClickBlock extends PlayerInteractEvent {
        /**
         * Only START exists here; Forge also has other actions such as STOP and ABORT.
         */
        public enum Action { START }

        private final Action action;

        public LeftClickBlock(Player player, Action action) {
            super(player);
            this.action = action;
        }

        public Action getAction() { return action; }
    }

    /** Fired on the client only. */
    public static class LeftClickEmpty extends PlayerInteractEvent {
        public LeftClickEmpty(Player player) { super(player); }
    }
}
