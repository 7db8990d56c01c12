// Stand-in for Zenith's loot rarity: a place in the registry's order of tiers.
package dev.shadowsoffire.apotheosis.adventure.loot;

public class LootRarity {
    private final int ordinal;

    LootRarity(int ordinal) {
        this.ordinal = ordinal;
    }

    public int ordinal() {
        return ordinal;
    }

    public LootRarity next() {
        return RarityRegistry.INSTANCE.byOrdinal(ordinal + 1);
    }

    public LootRarity prev() {
        return RarityRegistry.INSTANCE.byOrdinal(ordinal - 1);
    }
}
