/*
 * Turns an item's rarity into one of the six tier names that key the config's maps, or null when
 * the rarity is unbound or outside that list.
 */
package com.lorvivio;

import dev.shadowsoffire.apotheosis.adventure.affix.AffixHelper;
import dev.shadowsoffire.apotheosis.adventure.loot.LootRarity;
import dev.shadowsoffire.apotheosis.adventure.loot.RarityRegistry;
import dev.shadowsoffire.placebo.reload.DynamicHolder;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class RarityUtil {
    public static final List<String> TIERS = List.of("common", "uncommon", "rare", "epic", "mythic", "ancient");

    // Null for a null rarity or one that is not a tier.
    public static String fromRarity(LootRarity rarity) {
        class_2960 key = rarity == null ? null : RarityRegistry.INSTANCE.getKey(rarity);
        // Only the key's path is matched, so the namespace never affects the tier.
        return key != null && TIERS.contains(key.method_12832()) ? key.method_12832() : null;
    }

    public static String fromItemStack(class_1799 stack) {
        DynamicHolder<LootRarity> rarity = AffixHelper.getRarity(stack);
        // An unbound holder gives null before its value is read.
        return rarity.isBound() ? fromRarity(rarity.get()) : null;
    }
}
