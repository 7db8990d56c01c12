package com.lorvivio.mixin;

import com.lorvivio.ConfigManager;
import com.lorvivio.RarityUtil;

import dev.shadowsoffire.apotheosis.adventure.loot.LootRarity;
import dev.shadowsoffire.apotheosis.adventure.socket.gem.cutting.GemCuttingMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Overrides the static {@code GemCuttingMenu.getDustCost(LootRarity)} with the configured
 * dust cost for the rarity, when the rarity has a known name.
 */
@Mixin(value = GemCuttingMenu.class, remap = false)
public abstract class GemCuttingMenuMixin {

    /**
     * HEAD cancel: when a tier name is found, the stock cost is never computed.
     */
    @Inject(method = "getDustCost", at = @At("HEAD"), cancellable = true, remap = false)
    private static void lorviVio$dustCost(LootRarity rarity, CallbackInfoReturnable<Integer> cir) {
        String tier = RarityUtil.fromRarity(rarity);
        // An unknown rarity leaves the stock getDustCost result in place.
        if (tier != null) {
            cir.setReturnValue(ConfigManager.get().gem_cutting.dustCost(tier));
        }
    }
}
