/*
 * Reroutes the sigil checks and payments in the menu's method_7604. The first and second sigil
 * count reads become the upgrade and reroll availability checks, and the first and second shrink
 * calls become the upgrade and reroll payments. Every redirect fetches the cost again through
 * AugmentingUtil.costForMenu, so each check and each charge uses whatever configuration holds at
 * that call. Levels are only tested in the availability reads and only deducted at payment.
 */
package com.lorvivio.mixin;

import com.lorvivio.AdventureConfig;
import com.lorvivio.AugmentingUtil;
import com.lorvivio.PlayerUtil;

import dev.shadowsoffire.apotheosis.adventure.affix.augmenting.AugmentingMenu;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Replaces the stock sigil counts checked and consumed when upgrading or rerolling an affix
 * with the configured sigil and level costs.
 */
@Mixin(value = AugmentingMenu.class, remap = false)
public abstract class AugmentingMenuMixin {

    // Reported sigil count is shifted so the stock comparison checks the configured cost;
    // a large negative count makes the check fail when the player lacks the levels.
    @Redirect(method = "method_7604",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7947()I", ordinal = 0, remap = false), remap = false)
    private int lorviVio$upgradeAvailable(class_1799 sigils) {
        // Mixin merges this class into AugmentingMenu, so the double cast reaches the real menu
        // instance.
        AugmentingMenu menu = (AugmentingMenu) (Object) this;
        AdventureConfig.AugmentCost cost = AugmentingUtil.costForMenu(menu);
        if (!PlayerUtil.canAffordLevels(AugmentingUtil.player(menu), cost.upgrade_level_cost)) {
            return -536870912;
        }
        // Example: 5 sigils at an upgrade cost of 4 report 3, and at a cost of 6 report 1; the
        // reported count rises and falls one for one with the real stack.
        return sigils.method_7947() - cost.upgrade_sigil_cost + 2;
    }

    @Redirect(method = "method_7604",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7947()I", ordinal = 1, remap = false), remap = false)
    private int lorviVio$rerollAvailable(class_1799 sigils) {
        AugmentingMenu menu = (AugmentingMenu) (Object) this;
        AdventureConfig.AugmentCost cost = AugmentingUtil.costForMenu(menu);
        if (!PlayerUtil.canAffordLevels(AugmentingUtil.player(menu), cost.reroll_level_cost)) {
            return -536870912;
        }
        // Same shift with an offset of 1: 3 sigils at a reroll cost of 3 report 1, and at a cost
        // of 4 report 0.
        return sigils.method_7947() - cost.reroll_sigil_cost + 1;
    }

    @Redirect(method = "method_7604",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7934(I)V", ordinal = 0, remap = false), remap = false)
    private void lorviVio$payUpgrade(class_1799 sigils, int amount) {
        AugmentingMenu menu = (AugmentingMenu) (Object) this;
        AdventureConfig.AugmentCost cost = AugmentingUtil.costForMenu(menu);
        // The stock amount argument is discarded here and in the reroll payment below; sigils are
        // shrunk first, then levels are charged.
        sigils.method_7934(cost.upgrade_sigil_cost);
        PlayerUtil.chargeLevels(AugmentingUtil.player(menu), cost.upgrade_level_cost);
    }

    @Redirect(method = "method_7604",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7934(I)V", ordinal = 1, remap = false), remap = false)
    private void lorviVio$payReroll(class_1799 sigils, int amount) {
        AugmentingMenu menu = (AugmentingMenu) (Object) this;
        AdventureConfig.AugmentCost cost = AugmentingUtil.costForMenu(menu);
        sigils.method_7934(cost.reroll_sigil_cost);
        PlayerUtil.chargeLevels(AugmentingUtil.player(menu), cost.reroll_level_cost);
    }
}
