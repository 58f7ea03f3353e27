/*
 * Stores where a remote aims inside a "Link" compound in the item stack's tag and reads it back.
 * read gives empty when that compound is missing or the stored dimension cannot be parsed, while
 * isBound checks only that the compound exists. toHitResult turns the stored block position plus
 * offset back into an absolute hit point.
 */
package com.dradavan.universalremote.remote;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Where a remote is aiming: dimension, block position, clicked face, hit offset within the
 * block and the block id, as stored in the remote's NBT. {@link #toHitResult()} rebuilds
 * the {@link BlockHitResult} of the original click from it.
 */
public record RemoteLink(ResourceKey<Level> dimension, BlockPos pos,
                         Direction face, Vec3 hitOffset, String blockId) {

    /**
     * read, write and isBound all use this one key, so renaming it makes existing bound remotes
     * read as unbound.
     */
    private static final String TAG = "Link";

    public static Optional<RemoteLink> read(ItemStack stack) {
        CompoundTag root = stack.m_41783_();
        // 10 = compound tag type
        if (root == null || !root.m_128425_(TAG, 10)) return Optional.empty();
        CompoundTag t = root.m_128469_(TAG);

        // A null result means the stored dimension string is unusable, and the whole link is then
        // treated as absent.
        ResourceLocation dim = ResourceLocation.m_135820_(t.m_128461_("Dim"));
        if (dim == null) return Optional.empty();

        // No other field is checked: Pos, Face, the three offsets and Block are taken as the
        // compound holds them.
        return Optional.of(new RemoteLink(
                ResourceKey.m_135785_(Registries.f_256858_, dim),
                NbtUtils.m_129239_(t.m_128469_("Pos")),
                Direction.m_122376_(t.m_128451_("Face")),
                new Vec3(t.m_128459_("HX"), t.m_128459_("HY"), t.m_128459_("HZ")),
                t.m_128461_("Block")));
    }

    public void write(ItemStack stack) {
        CompoundTag t = new CompoundTag();
        // These keys must match the ones read uses; a rename here needs the same rename in read.
        t.m_128359_("Dim", dimension.m_135782_().toString());
        t.m_128365_("Pos", NbtUtils.m_129224_(pos));
        t.m_128405_("Face", face.m_122411_());
        t.m_128347_("HX", hitOffset.f_82479_);
        t.m_128347_("HY", hitOffset.f_82480_);
        t.m_128347_("HZ", hitOffset.f_82481_);
        t.m_128359_("Block", blockId);
        stack.m_41784_().m_128365_(TAG, t);
    }

    public static boolean isBound(ItemStack stack) {
        CompoundTag root = stack.m_41783_();
        return root != null && root.m_128425_(TAG, 10);
    }

    public BlockHitResult toHitResult() {
        // Example: pos (10, 64, -3) with offset (0.5, 1.0, 0.5) gives the hit point (10.5, 65.0,
        // -2.5) on the stored face.
        return new BlockHitResult(Vec3.m_82528_(pos).m_82549_(hitOffset), face, pos, false);
    }
}
