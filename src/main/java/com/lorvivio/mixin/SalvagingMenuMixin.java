/*
 * Lets configuration decide how many items salvaging yields for a recipe output and input stack.
 * It defers to the stock count logic whenever SalvagingUtil has no configured range.
 */
package com.lorvivio.mixin;

import com.lorvivio.SalvagingUtil;

import dev.shadowsoffire.apotheosis.adventure.affix.salvaging.SalvagingMenu;
import dev.shadowsoffire.apotheosis.adventure.affix.salvaging.SalvagingRecipe;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SalvagingMenu.class, remap = false)
public abstract class SalvagingMenuMixin {

    /**
     * Short-circuits {@code SalvagingMenu.getSalvageCounts(OutputData, input)} with the
     * configured counts when {@code SalvagingUtil} provides them; otherwise the original
     * {@code getSalvageCounts} runs.
     */
    @Inject(method = "getSalvageCounts", at = @At("HEAD"), cancellable = true, remap = false)
    private static void lorviVio$salvageRange(SalvagingRecipe.OutputData data, class_1799 stack,
                                                           CallbackInfoReturnable<int[]> cir) {
        // The array from SalvagingUtil becomes the method's result as is; its length and order are
        // whatever SalvagingUtil builds.
        int[] range = SalvagingUtil.configuredRange(data, stack);
        if (range != null) {
            cir.setReturnValue(range);
        }
    }
}
