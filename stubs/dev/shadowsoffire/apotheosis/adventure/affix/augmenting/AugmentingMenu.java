// Stand-in for Zenith's augmenting menu: an item, its sigils, and the upgrade (even id) and reroll
// (odd id) buttons, which take 2 and 1 sigils from a player not in creative.
package dev.shadowsoffire.apotheosis.adventure.affix.augmenting;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AugmentingMenu {
    protected final class_1657 player;
    private final class_1799 mainItem;
    private final class_1799 sigils;

    public AugmentingMenu(class_1657 player, class_1799 mainItem, class_1799 sigils) {
        this.player = player;
        this.mainItem = mainItem;
        this.sigils = sigils;
    }

    public class_1799 getMainItem() {
        return mainItem;
    }

    public class_1799 getSigils() {
        return sigils;
    }

    public boolean method_7604(class_1657 player, int id) {
        if (player.method_7337()) return true;
        if ((id & 1) == 0) {
            if (getSigils().method_7947() < 2) return false;
            getSigils().method_7934(2);
        } else {
            if (getSigils().method_7947() < 1) return false;
            getSigils().method_7934(1);
        }
        return true;
    }
}
