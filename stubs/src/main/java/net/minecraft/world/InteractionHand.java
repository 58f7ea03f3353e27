// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
