// Stand-in for Zenith's rarity registry: the six tiers, in order.
package dev.shadowsoffire.apotheosis.adventure.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public class RarityRegistry {
    private static final List<String> IDS = List.of("common", "uncommon", "rare", "epic", "mythic", "ancient");
    public static final RarityRegistry INSTANCE = new RarityRegistry();
    private final List<LootRarity> rarities = new ArrayList<>();

    private RarityRegistry() {
        for (int i = 0; i < IDS.size(); i++) {
            rarities.add(new LootRarity(i));
        }
    }

    public class_2960 getKey(LootRarity rarity) {
        return new class_2960(IDS.get(rarity.ordinal()));
    }

    public LootRarity get(String id) {
        return rarities.get(IDS.indexOf(id));
    }

    LootRarity byOrdinal(int ordinal) {
        return rarities.get(Math.max(0, Math.min(ordinal, rarities.size() - 1)));
    }
}
