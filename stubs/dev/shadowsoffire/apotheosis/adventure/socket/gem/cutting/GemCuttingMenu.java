// Stand-in for Zenith's gem cutting menu: the dust cost per rarity, and the rarity upgrade that
// takes two gems, dust and 3 materials of the gem's rarity, 1 of the next or 9 of the previous.
package dev.shadowsoffire.apotheosis.adventure.socket.gem.cutting;

import dev.shadowsoffire.apotheosis.adventure.affix.AffixHelper;
import dev.shadowsoffire.apotheosis.adventure.loot.LootRarity;

import net.minecraft.class_1799;

public class GemCuttingMenu {
    public static int getDustCost(LootRarity rarity) {
        return 1 + 2 * rarity.ordinal();
    }

    public static class RarityUpgrade {
        public boolean matches(class_1799 gem, class_1799 dust, class_1799 secondGem, class_1799 material) {
            LootRarity rarity = AffixHelper.getRarity(gem).get();
            if (rarity == null) return false;
            if (dust.method_7947() < getDustCost(rarity)) return false;
            LootRarity matRarity = AffixHelper.getRarity(material).get();
            if (matRarity == rarity) return material.method_7947() >= 3;
            if (matRarity == rarity.next()) return material.method_7947() >= 1;
            if (matRarity == rarity.prev()) return material.method_7947() >= 9;
            return false;
        }

        public void decrementInputs(class_1799 gem, class_1799 dust, class_1799 secondGem, class_1799 material) {
            LootRarity rarity = AffixHelper.getRarity(gem).get();
            LootRarity matRarity = AffixHelper.getRarity(material).get();
            gem.method_7934(1);
            dust.method_7934(getDustCost(rarity));
            secondGem.method_7934(1);
            material.method_7934(matRarity == rarity ? 3 : matRarity == rarity.next() ? 1 : 9);
        }
    }
}
