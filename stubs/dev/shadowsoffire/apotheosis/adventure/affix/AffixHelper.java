// Stand-in for Zenith's affix helper: the rarity an item stack is bound to.
package dev.shadowsoffire.apotheosis.adventure.affix;

import dev.shadowsoffire.apotheosis.adventure.loot.LootRarity;
import dev.shadowsoffire.placebo.reload.DynamicHolder;

import net.minecraft.class_1799;

public class AffixHelper {
    public static DynamicHolder<LootRarity> getRarity(class_1799 stack) {
        return new DynamicHolder<>((LootRarity) stack.tag.get("rarity"));
    }

    public static void setRarity(class_1799 stack, LootRarity rarity) {
        stack.tag.put("rarity", rarity);
    }
}
