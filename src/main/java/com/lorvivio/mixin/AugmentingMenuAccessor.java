/*
 * Exposes AugmentingMenu's player field through a Mixin-generated getter, reached by casting a
 * menu instance to this interface.
 */
package com.lorvivio.mixin;

import dev.shadowsoffire.apotheosis.adventure.affix.augmenting.AugmentingMenu;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = AugmentingMenu.class, remap = false)
public interface AugmentingMenuAccessor {
    @Accessor("player")
    class_1657 lorviVio$getPlayer();
}
