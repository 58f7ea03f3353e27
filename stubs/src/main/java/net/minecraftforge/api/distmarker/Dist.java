// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
