/*
 * Adapts the augmenting screen's cached button state to configured sigil and level costs. Inside
 * updateCachedState, two redirects shift the first and second method_7947 results by the upgrade
 * and reroll sigil costs. A hook at its return then recomputes both shortfalls and rewrites each
 * button's field_22763 flag and inactive message. The menu and the buttons are read by reflection,
 * and failures fall back to default costs or leave the stock state.
 */
package com.lorvivio.mixin.client;

import com.lorvivio.AdventureConfig;
import com.lorvivio.AugmentingUtil;
import com.lorvivio.ComponentUtil;
import com.lorvivio.PlayerUtil;
import com.lorvivio.ReflectionUtil;

import dev.shadowsoffire.apotheosis.adventure.affix.augmenting.AugmentingMenu;
import dev.shadowsoffire.apotheosis.adventure.affix.augmenting.AugmentingScreen;
import dev.shadowsoffire.apotheosis.adventure.client.SimpleTexButton;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AugmentingScreen.class, remap = false)
public abstract class AugmentingScreenMixin
{
    @Redirect(method = "updateCachedState", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7947()I", ordinal = 0, remap = false), remap = false)
    private int lorviVio$upgradeSigilAvailability(class_1799 sigils)
    {
        AdventureConfig.AugmentCost cost = lorviVio$cost();
        // Example: a count of 5 with upgrade_sigil_cost 3 returns 4. The stock code uses that
        // value in place of the raw count.
        return sigils.method_7947() - cost.upgrade_sigil_cost + 2;
    }

    @Redirect(method = "updateCachedState", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7947()I", ordinal = 1, remap = false), remap = false)
    private int lorviVio$rerollSigilAvailability(class_1799 sigils)
    {
        AdventureConfig.AugmentCost cost = lorviVio$cost();
        // This applies the same shift to the second call, using the reroll cost. For example, a
        // count of 5 with reroll_sigil_cost 2 gives 4.
        return sigils.method_7947() - cost.reroll_sigil_cost + 1;
    }

    @Inject(method = "updateCachedState", at = @At("RETURN"), remap = false)
    private void lorviVio$applyConfiguredRequirements(CallbackInfo ci)
    {
        try
        {
            AugmentingMenu menu = lorviVio$menu();
            class_1657 player = AugmentingUtil.player(menu);
            // Creative players keep the stock state, and no shortfall checks run for them.
            if(PlayerUtil.isCreative(player)) return;

            AdventureConfig.AugmentCost cost = AugmentingUtil.costForMenu(menu);
            int sigils = AugmentingUtil.sigilCount(menu);
            int levels = PlayerUtil.levels(player);
            // Each button gets its own pair of shortfall flags. The comparison is strict, so a
            // count equal to the cost is not missing.
            lorviVio$applyRequirementMessage(lorviVio$button("upgradeBtn"), sigils < cost.upgrade_sigil_cost, levels < cost.upgrade_level_cost);
            lorviVio$applyRequirementMessage(lorviVio$button("rerollBtn"), sigils < cost.reroll_sigil_cost, levels < cost.reroll_level_cost);
        }
        catch (RuntimeException ignored)
        {
        }
    }

    private AdventureConfig.AugmentCost lorviVio$cost()
    {
        try
        {
            return AugmentingUtil.costForMenu(lorviVio$menu());
        }
        catch (RuntimeException ignored)
        {
            // On any lookup failure the redirects use a freshly constructed AugmentCost rather
            // than abort updateCachedState.
            return new AdventureConfig.AugmentCost();
        }
    }

    private AugmentingMenu lorviVio$menu()
    {
        return (AugmentingMenu) ReflectionUtil.field(this, "field_2797");
    }

    private SimpleTexButton lorviVio$button(String field)
    {
        Object value = ReflectionUtil.field(this, field);
        // Returns null when the field holds anything but a SimpleTexButton. The message helper
        // then does nothing for that button.
        return value instanceof SimpleTexButton button ? button : null;
    }

    private void lorviVio$applyRequirementMessage(SimpleTexButton button, boolean missingSigils, boolean missingLevels)
    {
        if(button == null || !missingSigils && !missingLevels) return;

        // This is read before any change, so the check sees the message the stock code set.
        boolean stockSigilFailure = lorviVio$isStockSigilFailure(button);
        if(missingSigils && missingLevels)
        {
            // When both are missing, the combined message replaces the stock one if field_22763 is
            // still set or the stock sigil text is showing.
            if(button.field_22763 || stockSigilFailure)
            {
                button.field_22763 = false;
                button.setInactiveMessage(ComponentUtil.missing(true, true));
            }
        }
        else if(missingLevels)
        {
            if(button.field_22763)
            {
                button.field_22763 = false;
                button.setInactiveMessage(ComponentUtil.missing(false, true));
            }
        }
        else if(stockSigilFailure)
        {
            // When only sigils are missing, field_22763 is left as the stock code set it, and only
            // the stock sigil text is swapped for the configured one.
            button.setInactiveMessage(ComponentUtil.missing(true, false));
        }
    }

    private boolean lorviVio$isStockSigilFailure(SimpleTexButton button)
    {
        Object value = ReflectionUtil.field(button, "inactiveMessage");
        // Only this exact text, read through getString, counts as the stock sigil failure.
        return value instanceof class_2561 text && "Not Enough Sigils".equals(text.getString());
    }
}
