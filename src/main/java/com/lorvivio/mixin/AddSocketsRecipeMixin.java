package com.lorvivio.mixin;

import com.lorvivio.ConfigManager;
import com.lorvivio.RarityUtil;

import dev.shadowsoffire.apotheosis.adventure.socket.AddSocketsRecipe;

import net.minecraft.class_1263;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Runs without remapping, so the targets below are matched by the names as written.
 */
@Mixin(value = AddSocketsRecipe.class, remap = false)
public abstract class AddSocketsRecipeMixin {

    /**
     * Replaces the recipe's {@code getMaxSockets()} limit with the configured limit for the
     * rarity of the item in input slot 1, falling back to the stock limit when the item has
     * no known rarity.
     */
    @Redirect(method = "method_8115",
            at = @At(value = "INVOKE", target = "Ldev/shadowsoffire/apotheosis/adventure/socket/AddSocketsRecipe;getMaxSockets()I", remap = false), remap = false)
    private int lorviVio$configuredSocketLimit(AddSocketsRecipe recipe, class_1263 inv, class_1937 level) {
        // The stock limit is read first so it can serve as the fallback both here and inside
        // socketLimit.
        int stock = recipe.getMaxSockets();
        // Only slot 1 decides the rarity. A null rarity keeps the stock limit, so items with no
        // known rarity behave as before.
        String rarity = RarityUtil.fromItemStack(inv.method_5438(1));
        return rarity == null ? stock : ConfigManager.get().socketLimit(rarity, stock);
    }
}
