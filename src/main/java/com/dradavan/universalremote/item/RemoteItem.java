/*
 * Implements the remote item: a sneaking use on a block sends a RemoteLink to BindRequests, and a
 * normal use reads that link back from the stack and replays the bound block's interaction through
 * activate. activate runs its checks in a fixed order (open menu, binding, blacklists, chunk
 * loading, block identity, dimension, energy) and charges energy only once the block reports
 * success. The stack's charge is always read and written through RemoteEnergyStorage, which is
 * shared by the capability, the durability bar and the tooltip. Tier values set capacity, costs,
 * upkeep and whether cross dimension use is allowed.
 */
package com.dradavan.universalremote.item;

import com.dradavan.universalremote.config.RemoteConfig;
import com.dradavan.universalremote.energy.RemoteEnergyStorage;
import com.dradavan.universalremote.remote.BindRequests;
import com.dradavan.universalremote.remote.RemoteLink;
import com.dradavan.universalremote.remote.RemoteSessions;

import java.text.NumberFormat;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The Universal Remote tool. All three tiers share this single class; they differ only in
 * {@link RemoteTier} parameters (capacity, costs, cross dimension). It binds to a block on
 * the server and, when activated, replays that block's own right click logic via
 * {@link BlockState#m_60664_}.
 */
public class RemoteItem extends Item {

    /**
     * Tier-specific numbers come from here; every remote item instance of a tier shares the same
     * values.
     */
    private final RemoteTier tier;

    public RemoteItem(RemoteTier tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public RemoteTier tier() {
        return tier;
    }

    /**
     * Sneak + right click on a block binds the remote to it. Plain right clicks fall
     * through to {@link #m_7203_} so the remote is activated instead.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        // A null player or one not sneaking returns PASS, so the use falls through to m_7203_.
        if (player == null || !player.m_6144_()) {
            return InteractionResult.PASS;
        }
        // Binding is built and requested only on the server; the client side just returns SUCCESS
        // below.
        if (!context.m_43725_().f_46443_ && player instanceof ServerPlayer serverPlayer) {
            Level level = context.m_43725_();
            BlockPos pos = context.m_8083_();
            BlockState state = level.m_8055_(pos);
            ResourceLocation blockId = BuiltInRegistries.f_256975_.m_7981_(state.m_60734_());
            Vec3 hitLocation = context.m_43720_().m_82546_(Vec3.m_82528_(pos));
            // The link stores the block id as a string so activate can later detect that the block
            // at the position was replaced.
            RemoteLink link = new RemoteLink(
                    level.m_46472_(), pos, context.m_43719_(), hitLocation, blockId.toString());
            BindRequests.request(serverPlayer, link);
        }
        // Success on both sides so the sneak right click is consumed.
        return InteractionResult.SUCCESS;
    }

    /**
     * Right click with the remote in hand. Replays the bound block's own right click
     * logic, paying the distance scaled RF cost and starting upkeep when a menu opens.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // On the client, or for a non-server player, nothing is activated and the held stack is
        // returned unchanged.
        if (level.f_46443_ || !(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResultHolder.m_19090_(stack);
        }

        activate(serverPlayer, stack, hand);
        return InteractionResultHolder.m_19090_(stack);
    }

    private void activate(ServerPlayer player, ItemStack stack, InteractionHand hand) {
        // Returns silently, with no failure message, while any menu other than the base one is
        // open.
        if (player.f_36096_ != player.f_36095_) {
            // The player already has a UI open. One at a time, close it first.
            return;
        }

        RemoteLink link = RemoteLink.read(stack).orElse(null);
        if (link == null) {
            fail(player, "message.universalremote.not_bound");
            return;
        }
        if (RemoteConfig.isDimensionBlacklisted(link.dimension().m_135782_().toString())
                || RemoteConfig.isBlockBlacklisted(link.blockId())) {
            fail(player, "message.universalremote.blacklisted");
            return;
        }

        ServerLevel targetLevel = player.f_8924_.m_129880_(link.dimension());
        // When the position check fails and LOAD_UNLOADED_CHUNKS is set, m_45745_ is called once;
        // the check is repeated below, so a failed load still ends in not_loaded.
        if (targetLevel != null && !targetLevel.m_46749_(link.pos()) && RemoteConfig.LOAD_UNLOADED_CHUNKS.get()) {
            targetLevel.m_46745_(link.pos());
        }
        if (targetLevel == null || !targetLevel.m_46749_(link.pos())) {
            fail(player, "message.universalremote.not_loaded");
            return;
        }

        BlockState state = targetLevel.m_8055_(link.pos());
        // The block's registry id must match the string saved at bind time, otherwise the link is
        // treated as stale.
        if (!BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).toString().equals(link.blockId())) {
            fail(player, "message.universalremote.block_changed");
            return;
        }

        // Levels are compared by reference; a different level counts as cross dimension.
        boolean sameDimension = targetLevel == player.m_284548_();
        if (!sameDimension && !tier.crossDimension) {
            fail(player, "message.universalremote.wrong_dimension");
            return;
        }

        // Example for BASIC: if costFor receives 16, the cost is 20 + (int)(4 * 6) = 44, under the
        // 600 clamp; a cross dimension use on ADVANCED costs 500 * 2 = 1000.
        int cost = sameDimension
                ? tier.costFor(player.m_20182_().m_82554_(Vec3.m_82512_(link.pos())))
                : tier.crossDimensionCost();

        // A fresh storage over the same stack is enough because it keeps no cached charge.
        RemoteEnergyStorage energy = new RemoteEnergyStorage(stack, tier.capacity, tier.maxReceive);
        // Energy is only checked here and is not spent until the block reports success, so failed
        // or empty interactions cost nothing.
        if (energy.getEnergyStored() < cost) {
            player.m_5661_(Component.m_237110_("message.universalremote.no_energy", cost)
                    .m_130940_(ChatFormatting.RED), true);
            return;
        }

        // The menu before the interaction is captured so a change afterwards shows the block
        // opened a UI.
        AbstractContainerMenu previousMenu = player.f_36096_;
        InteractionResult result = state.m_60664_(targetLevel, player, hand, link.toHitResult());
        if (!result.m_19077_()) {
            fail(player, "message.universalremote.nothing_happened");
            return;
        }

        // The return value of spend is not used; the check above already required the charge to
        // cover the cost.
        energy.spend(cost);
        if (player.f_36096_ != previousMenu) {
            // Upkeep is doubled for a cross dimension session, e.g. ADVANCED starts at 8 per tick
            // instead of 4.
            RemoteSessions.start(player, player.f_36096_, stack, tier.upkeep(!sameDimension));
        }
    }

    private static void fail(ServerPlayer player, String key) {
        player.m_5661_(Component.m_237115_(key).m_130940_(ChatFormatting.RED), true);
    }

    /**
     * Supplies the energy capability. The storage caches nothing and reads live from the
     * stack, so several instances for the same stack always agree.
     */
    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // The storage is created lazily on first capability request and reads the stack's NBT each
        // time.
        LazyOptional<IEnergyStorage> energy = LazyOptional.of(
                () -> new RemoteEnergyStorage(stack, tier.capacity, tier.maxReceive));
        return new ICapabilityProvider() {
            @NotNull
            @Override
            public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
                // Only the energy capability is exposed; any other capability gets an empty
                // optional.
                return ForgeCapabilities.ENERGY.orEmpty(cap, energy);
            }
        };
    }

    /** No swap animation when only the stack's data (charge, lock) changes. */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Data-only changes such as charge or lock updates keep the item in place; a slot change
        // or a different item still animates.
        return slotChanged || oldStack.m_41720_() != newStack.m_41720_();
    }

    /** Runs on the server every inventory tick. Cleans up a stale session lock. */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Lock cleanup is done only on the server, and only when RemoteSessions reports the lock
        // as stale.
        if (!level.f_46443_ && RemoteSessions.hasStaleLock(stack)) {
            RemoteSessions.clearLock(stack);
        }
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // The bar appears only when the stack holds some charge, so an empty remote shows no bar.
        return RemoteEnergyStorage.read(stack) > 0;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // Scales the charge onto 13 steps; example BASIC at 25000 of 50000 gives 6.5, rounded to
        // 7.
        return Math.round(13.0F * RemoteEnergyStorage.read(stack) / tier.capacity);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return 0xE8341C;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Integer formatting uses the default locale, so grouping separators follow the player's
        // system settings.
        NumberFormat numbers = NumberFormat.getIntegerInstance();
        tooltip.add(Component.m_237110_("tooltip.universalremote.energy",
                numbers.format(RemoteEnergyStorage.read(stack)), numbers.format(tier.capacity))
                .m_130940_(ChatFormatting.RED));

        // A bound stack shows the block name and its dimension and coordinates; an unbound stack
        // shows a single unbound line.
        RemoteLink.read(stack).ifPresentOrElse(link -> {
            Block block = BuiltInRegistries.f_256975_
                    .m_7745_(new ResourceLocation(link.blockId()));
            tooltip.add(block.m_49954_().m_130940_(ChatFormatting.AQUA));
            BlockPos p = link.pos();
            tooltip.add(Component.m_237113_(link.dimension().m_135782_() + " ("
                    + p.m_123341_() + ", " + p.m_123342_() + ", " + p.m_123343_() + ")")
                    .m_130940_(ChatFormatting.GRAY));
        }, () -> tooltip.add(Component.m_237115_("tooltip.universalremote.unbound")
                .m_130940_(ChatFormatting.DARK_RED)));

        // Shows the base upkeep times 20, e.g. 6 * 20 = 120 for BASIC; the doubling for cross
        // dimension sessions is not reflected.
        tooltip.add(Component.m_237110_("tooltip.universalremote.upkeep", tier.upkeepPerTick * 20)
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_(tier.crossDimension
                        ? "tooltip.universalremote.cross_dimension"
                        : "tooltip.universalremote.same_dimension")
                .m_130940_(ChatFormatting.DARK_GRAY));

        // The two help lines replace the hold-shift hint only while the m_96638_ check is true.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.universalremote.help_bind").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.universalremote.help_use").m_130940_(ChatFormatting.GRAY));
        } else {
            tooltip.add(Component.m_237115_("tooltip.universalremote.hold_shift")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }
}
