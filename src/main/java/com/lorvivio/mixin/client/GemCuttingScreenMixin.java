/*
 * Rewrites the material count that the gem cutting screen puts in its material tooltip, using
 * configured material costs.
 */
package com.lorvivio.mixin.client;

import com.lorvivio.AdventureConfig;
import com.lorvivio.ConfigManager;

import dev.shadowsoffire.apotheosis.adventure.socket.gem.cutting.GemCuttingScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = GemCuttingScreen.class, remap = false)
public abstract class GemCuttingScreenMixin
{
    @ModifyVariable(method = "addMatTooltip", at = @At("HEAD"), argsOnly = true, ordinal = 0, remap = false)
    private int lorviVio$materialTooltipCost(int cost)
    {
        AdventureConfig.MaterialCosts costs = ConfigManager.get().gem_cutting.material_cost;
        // An argument of 9, 3 or 1 maps to previous_rarity, same_rarity or next_rarity. For
        // example, 3 becomes the configured same_rarity, and any other value passes through
        // unchanged.
        return switch(cost)
        {
            case 9 -> costs.previous_rarity;
            case 3 -> costs.same_rarity;
            case 1 -> costs.next_rarity;
            default -> cost;
        };
    }
}
