// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_CLIENT, PLAY_TO_SERVER }
