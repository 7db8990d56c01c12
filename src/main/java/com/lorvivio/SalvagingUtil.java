package com.lorvivio;

import dev.shadowsoffire.apotheosis.adventure.affix.salvaging.SalvagingRecipe;

import net.minecraft.class_1799;

public final class SalvagingUtil {
    /**
     * The configured {min, max} for the stack's tier, laid out as the stock counts, or null when
     * the tier has none.
     */
    public static int[] configuredRange(SalvagingRecipe.OutputData data, class_1799 stack) {
        // An item with no tier looks up a null key, which no JSON key becomes, so it gets null.
        AdventureConfig.SalvageRange range = ConfigManager.get().salvaging.get(RarityUtil.fromItemStack(stack));
        return range == null ? null : new int[] {range.min, range.max};
    }
}
