// Stand-in for Zenith's augmenting screen: its upgrade and reroll buttons, their state and tooltips.
package dev.shadowsoffire.apotheosis.adventure.affix.augmenting;

import dev.shadowsoffire.apotheosis.adventure.client.SimpleTexButton;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public class AugmentingScreen {
    protected final AugmentingMenu field_2797;
    public final FatTexButton upgradeBtn = new FatTexButton("Upgrade", "Cost: 2 Sigils");
    public final FatTexButton rerollBtn = new FatTexButton("Reroll", "Cost: 1 Sigils");

    public AugmentingScreen(AugmentingMenu menu) {
        this.field_2797 = menu;
    }

    public void updateCachedState() {
        upgradeBtn.field_22763 = true;
        rerollBtn.field_22763 = true;
        if (field_2797.player.method_7337()) return;
        if (field_2797.getSigils().method_7947() < 2) {
            upgradeBtn.field_22763 = false;
            upgradeBtn.setInactiveMessage(class_2561.method_43470("Not Enough Sigils"));
        }
        if (field_2797.getSigils().method_7947() < 1) {
            rerollBtn.field_22763 = false;
            rerollBtn.setInactiveMessage(class_2561.method_43470("Not Enough Sigils"));
        }
    }

    public class FatTexButton extends SimpleTexButton {
        private final class_2561 message;
        private final class_2561 cost;

        FatTexButton(String message, String cost) {
            this.message = class_2561.method_43470(message);
            this.cost = class_2561.method_43470(cost);
        }

        public List<class_2561> renderToolTip() {
            List<class_2561> tooltip = new ArrayList<>();
            tooltip.add(message);
            if (field_22763) tooltip.add(cost);
            else tooltip.add(inactiveMessage);
            return tooltip;
        }
    }
}
