/*
 * Rewrites the gem-cutting rarity upgrade so that the material checks in matches and the material
 * taken in decrementInputs follow the configured same, next and previous rarity costs. The second,
 * third and fourth count reads in matches are shifted, and the fourth shrink in decrementInputs
 * has its amount swapped.
 */
package com.lorvivio.mixin;

import com.lorvivio.AdventureConfig;
import com.lorvivio.ConfigManager;

import dev.shadowsoffire.apotheosis.adventure.socket.gem.cutting.GemCuttingMenu;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = GemCuttingMenu.RarityUpgrade.class, remap = false)
public abstract class GemCuttingRarityUpgradeMixin {

    @Redirect(method = "matches", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7947()I", ordinal = 1, remap = false), remap = false)
    private int lorviVio$sameMaterialAvailable(class_1799 stack) {
        // Offset 3 is the stock same-rarity amount: 10 materials at a configured cost of 5 report
        // 8.
        return stack.method_7947() - ConfigManager.get().gem_cutting.material_cost.same_rarity + 3;
    }

    @Redirect(method = "matches", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7947()I", ordinal = 2, remap = false), remap = false)
    private int lorviVio$nextMaterialAvailable(class_1799 stack) {
        return stack.method_7947() - ConfigManager.get().gem_cutting.material_cost.next_rarity + 1;
    }

    @Redirect(method = "matches", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7947()I", ordinal = 3, remap = false), remap = false)
    private int lorviVio$previousMaterialAvailable(class_1799 stack) {
        // Offset 9 is the stock previous-rarity amount; a stack holding exactly previous_rarity
        // items reports 9.
        return stack.method_7947() - ConfigManager.get().gem_cutting.material_cost.previous_rarity + 9;
    }

    // Maps the stock material amounts (3, 9, 1) to the configured ones.
    @ModifyArg(method = "decrementInputs", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7934(I)V", ordinal = 3, remap = false), index = 0, remap = false)
    private int lorviVio$materialConsumed(int cost) {
        AdventureConfig.MaterialCosts costs = ConfigManager.get().gem_cutting.material_cost;
        // Selects by the stock amount, so a 9 becomes previous_rarity; any other amount passes
        // through unchanged.
        return switch (cost) {
            case 3 -> costs.same_rarity;
            case 9 -> costs.previous_rarity;
            case 1 -> costs.next_rarity;
            default -> cost;
        };
    }
}
