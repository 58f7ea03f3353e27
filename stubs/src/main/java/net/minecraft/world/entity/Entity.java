// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    protected Level level;
    protected Vec3 position;

    public Entity(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
    }

    public UUID m_20148_() { return uuid; }

    public Vec3 m_20182_() { return position; }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(position.f_82479_), (int) Math.floor(position.f_82480_), (int) Math.floor(position.f_82481_));
    }

    /**
     * Always false for non-players here; Minecraft reads the entity's crouching flag.
     */
    public boolean m_6144_() { return false; }

    public Level m_9236_() { return level; }
}
