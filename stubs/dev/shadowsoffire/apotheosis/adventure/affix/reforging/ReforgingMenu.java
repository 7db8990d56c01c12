// Stand-in for Zenith's reforging menu: the rarity of the item in it, and each slot's costs.
package dev.shadowsoffire.apotheosis.adventure.affix.reforging;

import dev.shadowsoffire.apotheosis.adventure.affix.AffixHelper;
import dev.shadowsoffire.apotheosis.adventure.loot.LootRarity;

import net.minecraft.class_1799;

public class ReforgingMenu {
    private final class_1799 input;

    public ReforgingMenu(class_1799 input) {
        this.input = input;
    }

    public LootRarity getRarity() {
        return AffixHelper.getRarity(input).get();
    }

    public int getSigilCost(int slot) {
        return slot + 1;
    }

    public int getMatCost(int slot) {
        return 2 * (slot + 1);
    }

    public int getLevelCost(int slot) {
        return 5 * (slot + 1);
    }
}
