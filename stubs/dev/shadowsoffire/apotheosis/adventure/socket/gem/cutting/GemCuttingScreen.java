// Stand-in for Zenith's gem cutting screen: the tooltip that lists the materials a gem's upgrade takes.
package dev.shadowsoffire.apotheosis.adventure.socket.gem.cutting;

import dev.shadowsoffire.apotheosis.adventure.loot.LootRarity;
import dev.shadowsoffire.apotheosis.adventure.loot.RarityRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public class GemCuttingScreen {
    public List<class_2561> materialTooltip(LootRarity rarity) {
        List<class_2561> tooltip = new ArrayList<>();
        addMatTooltip(rarity.next(), 1, tooltip);
        addMatTooltip(rarity, 3, tooltip);
        addMatTooltip(rarity.prev(), 9, tooltip);
        return tooltip;
    }

    public void addMatTooltip(LootRarity rarity, int cost, List<class_2561> tooltip) {
        tooltip.add(class_2561.method_43470(cost + " x " + RarityRegistry.INSTANCE.getKey(rarity).method_12832() + " material"));
    }
}
