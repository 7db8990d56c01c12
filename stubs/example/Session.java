// The example session that the stand-in loader plays in the game: each table once, with a common, a
// rare and a plain item (no rarity), as the game calls them. Returns what each table computed.
package example;

import dev.shadowsoffire.apotheosis.adventure.affix.AffixHelper;
import dev.shadowsoffire.apotheosis.adventure.affix.augmenting.AugmentingMenu;
import dev.shadowsoffire.apotheosis.adventure.affix.augmenting.AugmentingScreen;
import dev.shadowsoffire.apotheosis.adventure.affix.reforging.ReforgingMenu;
import dev.shadowsoffire.apotheosis.adventure.affix.salvaging.SalvagingMenu;
import dev.shadowsoffire.apotheosis.adventure.affix.salvaging.SalvagingRecipe;
import dev.shadowsoffire.apotheosis.adventure.loot.LootRarity;
import dev.shadowsoffire.apotheosis.adventure.loot.RarityRegistry;
import dev.shadowsoffire.apotheosis.adventure.socket.AddSocketsRecipe;
import dev.shadowsoffire.apotheosis.adventure.socket.SocketHelper;
import dev.shadowsoffire.apotheosis.adventure.socket.gem.cutting.GemCuttingMenu;
import dev.shadowsoffire.apotheosis.adventure.socket.gem.cutting.GemCuttingScreen;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public class Session implements Callable<Map<String, Object>> {
    private final Map<String, Object> results = new LinkedHashMap<>();

    public Map<String, Object> call() {
        for (String tier : new String[] {"common", "rare", "plain"}) {
            LootRarity rarity = tier.equals("plain") ? null : RarityRegistry.INSTANCE.get(tier);
            class_1799 item = item(tier + " sword", rarity, 1);
            AddSocketsRecipe recipe = new AddSocketsRecipe(3);
            class_1263 smithingTable = slot -> slot == 1 ? item : new class_1799("sigil of socketing", 1);
            while (recipe.method_8115(smithingTable, new class_1937())) {
                SocketHelper.setSockets(item, SocketHelper.getSockets(item) + 1);
            }
            results.put(tier + " sockets", SocketHelper.getSockets(item));
            augment(tier, item, new class_1657(10, false), 5);
            if (rarity != null) results.put(tier + " dust cost", GemCuttingMenu.getDustCost(rarity));
            ReforgingMenu reforging = new ReforgingMenu(item);
            List<List<Integer>> costs = new ArrayList<>();
            for (int slot = 0; slot < 3; slot++) {
                costs.add(List.of(reforging.getSigilCost(slot), reforging.getMatCost(slot), reforging.getLevelCost(slot)));
            }
            results.put(tier + " reforging sigils, materials, levels", costs);
            SalvagingRecipe.OutputData output = new SalvagingRecipe.OutputData(1, 3);
            int[] counts = SalvagingMenu.getSalvageCounts(output, item);
            results.put(tier + " salvaging min, max, roll", List.of(counts[0], counts[1], SalvagingMenu.getSalvageCount(output, item, new Random())));
        }
        augment("creative rare", item("rare sword", RarityRegistry.INSTANCE.get("rare"), 1), new class_1657(0, true), 0);
        cutRareGem();
        return results;
    }

    private static class_1799 item(String name, LootRarity rarity, int count) {
        class_1799 stack = new class_1799(name, count);
        if (rarity != null) AffixHelper.setRarity(stack, rarity);
        return stack;
    }

    private void augment(String label, class_1799 item, class_1657 player, int sigilCount) {
        class_1799 sigils = new class_1799("sigil of enhancement", sigilCount);
        AugmentingMenu menu = new AugmentingMenu(player, item, sigils);
        AugmentingScreen screen = new AugmentingScreen(menu);
        screen.updateCachedState();
        results.put(label + " upgrade button", text(screen.upgradeBtn.renderToolTip()));
        results.put(label + " reroll button", text(screen.rerollBtn.renderToolTip()));
        for (int id = 0; id < 2; id++) {
            boolean done = menu.method_7604(player, id);
            results.put(label + (id == 0 ? " upgrade" : " reroll"), done + ", " + sigils.method_7947() + " sigils, " + player.field_7520 + " levels left");
        }
    }

    // Two rare gems are cut with 20 dust and 9 materials of the same, the next or the previous rarity.
    private void cutRareGem() {
        LootRarity rarity = RarityRegistry.INSTANCE.get("rare");
        results.put("rare gem materials", text(new GemCuttingScreen().materialTooltip(rarity)));
        for (LootRarity materialRarity : List.of(rarity, rarity.next(), rarity.prev())) {
            class_1799[] inputs = {item("gem", rarity, 1), new class_1799("gem dust", 20), item("gem", rarity, 1), item("material", materialRarity, 9)};
            GemCuttingMenu.RarityUpgrade upgrade = new GemCuttingMenu.RarityUpgrade();
            boolean matches = upgrade.matches(inputs[0], inputs[1], inputs[2], inputs[3]);
            if (matches) upgrade.decrementInputs(inputs[0], inputs[1], inputs[2], inputs[3]);
            String material = RarityRegistry.INSTANCE.getKey(materialRarity).method_12832();
            results.put("rare gem with " + material + " material", matches + ", " + inputs[1].method_7947() + " dust, " + inputs[3].method_7947() + " material left");
        }
    }

    private static List<String> text(List<class_2561> lines) {
        return lines.stream().map(class_2561::getString).toList();
    }
}
