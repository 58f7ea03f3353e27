// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
