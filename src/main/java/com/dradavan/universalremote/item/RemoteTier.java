package com.dradavan.universalremote.item;

/**
 * The three remote tiers and the numbers that define them. Each tier has its own
 * internal buffer, transfer cap, per use cost curve, clamp and held upkeep. Higher
 * tiers also allow cross dimension use.
 */
public enum RemoteTier {

    /**
     * Columns: id, capacity, maxReceive, baseCost, costPerSqrtBlock, maxCost, upkeepPerTick,
     * crossDimension.
     */
    BASIC("remote_basic", 50000, 1000, 20, 6, 600, 6, false),
    ADVANCED("remote_advanced", 250000, 5000, 15, 4, 500, 4, true),
    ULTIMATE("remote_ultimate", 1000000, 20000, 10, 2, 300, 2, true);

    public final String id;
    public final int capacity;
    public final int maxReceive;
    public final int baseCost;
    public final int costPerSqrtBlock;
    public final int maxCost;
    /** Base RF per tick for a session. */
    public final int upkeepPerTick;
    public final boolean crossDimension;

    RemoteTier(String id, int capacity, int maxReceive, int baseCost, int costPerSqrtBlock,
               int maxCost, int upkeepPerTick, boolean crossDimension) {
        this.id = id;
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.baseCost = baseCost;
        this.costPerSqrtBlock = costPerSqrtBlock;
        this.maxCost = maxCost;
        this.upkeepPerTick = upkeepPerTick;
        this.crossDimension = crossDimension;
    }

    /** RF cost of a same dimension activation from the given distance (in blocks). */
    public int costFor(double distance) {
        // The square root product is truncated, then clamped. Example: ADVANCED at 64 blocks gives
        // 15 + 8 * 4 = 47. ULTIMATE reaches its 300 clamp at a distance of 145 squared (21025).
        return Math.min(maxCost, baseCost + (int) (Math.sqrt(distance) * costPerSqrtBlock));
    }

    /** RF cost of a cross dimension activation: the clamp, doubled. */
    public int crossDimensionCost() {
        // The results are 1200, 1000 and 600. activate never charges BASIC this cost, because it
        // refuses cross dimension use for that tier.
        return maxCost * 2;
    }

    /** Upkeep per tick for a session. Cross dimension sessions cost double. */
    public int upkeep(boolean crossDimensionSession) {
        // Example: ADVANCED pays 4 RF per tick in its own dimension and 8 across dimensions.
        return crossDimensionSession ? upkeepPerTick * 2 : upkeepPerTick;
    }
}
