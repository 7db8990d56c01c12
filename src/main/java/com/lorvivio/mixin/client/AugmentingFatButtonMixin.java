/*
 * Swaps the cost line in the augmenting screen's button tooltip for one built from configured
 * costs. Each render reads the enclosing screen, its menu and its upgradeBtn by reflection.
 * Comparing this button with upgradeBtn picks the upgrade or the reroll pair of sigil and level
 * costs.
 */
package com.lorvivio.mixin.client;

import com.lorvivio.AdventureConfig;
import com.lorvivio.AugmentingUtil;
import com.lorvivio.ComponentUtil;
import com.lorvivio.ReflectionUtil;

import dev.shadowsoffire.apotheosis.adventure.affix.augmenting.AugmentingMenu;
import dev.shadowsoffire.apotheosis.adventure.affix.augmenting.AugmentingScreen;
import dev.shadowsoffire.apotheosis.adventure.client.SimpleTexButton;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = AugmentingScreen.FatTexButton.class, remap = false)
public abstract class AugmentingFatButtonMixin
{
    /**
     * Only the second List.add call in renderToolTip (ordinal 1) is replaced. The result of add is
     * returned so the stock code's boolean flow stays intact.
     */
    @Redirect(method = "renderToolTip", at = @At(value = "INVOKE", target = "Ljava/util/List;add(Ljava/lang/Object;)Z", ordinal = 1, remap = false), remap = false)
    private boolean lorviVio$costTooltip(List<Object> tooltip, Object stockCostText)
    {
        try
        {
            // "this$0" holds the enclosing AugmentingScreen instance of this inner button class.
            AugmentingScreen screen = (AugmentingScreen) ReflectionUtil.field(this, "this$0");
            AugmentingMenu menu = (AugmentingMenu) ReflectionUtil.field(screen, "field_2797");
            AdventureConfig.AugmentCost cost = AugmentingUtil.costForMenu(menu);

            SimpleTexButton upgradeButton = (SimpleTexButton) ReflectionUtil.field(screen, "upgradeBtn");
            // This is a reference comparison. Any button that is not the screen's upgradeBtn gets
            // the reroll costs.
            boolean upgrade = (Object) this == upgradeButton;
            return tooltip.add(upgrade ? ComponentUtil.cost(cost.upgrade_sigil_cost, cost.upgrade_level_cost) : ComponentUtil.cost(cost.reroll_sigil_cost, cost.reroll_level_cost));
        }
        catch (RuntimeException ignored)
        {
            // If any RuntimeException comes from the reflective reads or the cost lookup, the
            // stock text is added instead, so the tooltip keeps a cost line.
            return tooltip.add(stockCostText);
        }
    }
}
