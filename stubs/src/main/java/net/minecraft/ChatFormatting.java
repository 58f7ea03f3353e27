// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft;

public enum ChatFormatting { YELLOW, RED, GREEN, AQUA, GRAY, GOLD, DARK_GRAY, DARK_RED }
