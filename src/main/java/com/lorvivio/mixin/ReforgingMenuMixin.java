/*
 * Replaces the reforging menu's per-slot sigil, material and level costs with values from the
 * configured ReforgeCost for the menu's current rarity. All three getters share one lookup helper,
 * and each falls back to the stock getter when that lookup yields null.
 */
package com.lorvivio.mixin;

import com.lorvivio.AdventureConfig;
import com.lorvivio.ConfigManager;
import com.lorvivio.RarityUtil;

import dev.shadowsoffire.apotheosis.adventure.affix.reforging.ReforgingMenu;
import dev.shadowsoffire.apotheosis.adventure.loot.LootRarity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Overrides the three per-slot cost getters with rarity-keyed configured bases,
 * multiplied by {@code slot + 1}.
 */
@Mixin(value = ReforgingMenu.class, remap = false)
public abstract class ReforgingMenuMixin {

    /**
     * Resolves the menu's rarity on every call, so costs follow rarity changes; yields null when
     * RarityUtil gives no tier name for the rarity.
     */
    private AdventureConfig.ReforgeCost lorviVio$cost() {
        LootRarity rarity = ((ReforgingMenu) (Object) this).getRarity();
        String tier = RarityUtil.fromRarity(rarity);
        return tier == null ? null : ConfigManager.get().reforgeCost(tier);
    }

    @Inject(method = "getSigilCost", at = @At("HEAD"), cancellable = true, remap = false)
    private void lorviVio$sigilCost(int idx, CallbackInfoReturnable<Integer> cir) {
        AdventureConfig.ReforgeCost cost = lorviVio$cost();
        if (cost != null) {
            // Example: a sigil_cost of 2 gives 2, 4 and 6 for slots 0, 1 and 2.
            cir.setReturnValue(cost.sigil_cost * (idx + 1));
        }
    }

    @Inject(method = "getMatCost", at = @At("HEAD"), cancellable = true, remap = false)
    private void lorviVio$materialCost(int idx, CallbackInfoReturnable<Integer> cir) {
        AdventureConfig.ReforgeCost cost = lorviVio$cost();
        if (cost != null) {
            cir.setReturnValue(cost.material_cost * (idx + 1));
        }
    }

    @Inject(method = "getLevelCost", at = @At("HEAD"), cancellable = true, remap = false)
    private void lorviVio$levelCost(int idx, CallbackInfoReturnable<Integer> cir) {
        AdventureConfig.ReforgeCost cost = lorviVio$cost();
        if (cost != null) {
            // The level cost scales the same way, so slot 2 costs three times the base.
            cir.setReturnValue(cost.level_cost * (idx + 1));
        }
    }
}
