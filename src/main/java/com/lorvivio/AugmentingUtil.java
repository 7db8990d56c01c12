/*
 * Static helpers over an augmenting menu: its player through the mixin accessor, the augment cost
 * for its main item's tier, and its sigil count.
 */
package com.lorvivio;

import com.lorvivio.mixin.AugmentingMenuAccessor;

import dev.shadowsoffire.apotheosis.adventure.affix.augmenting.AugmentingMenu;

import net.minecraft.class_1657;

public final class AugmentingUtil {
    public static class_1657 player(AugmentingMenu menu) {
        return ((AugmentingMenuAccessor) menu).lorviVio$getPlayer();
    }

    /**
     * The configured cost for the tier of the menu's item.
     */
    public static AdventureConfig.AugmentCost costForMenu(AugmentingMenu menu) {
        // An item with no tier yields a null key, which matches no entry, so the default costs
        // apply.
        return ConfigManager.get().augmentCost(RarityUtil.fromItemStack(menu.getMainItem()));
    }

    public static int sigilCount(AugmentingMenu menu) {
        return menu.getSigils().method_7947();
    }
}
