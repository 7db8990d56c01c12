// Stand-in for Zenith's salvaging menu: how many of an output a salvaged item gives.
package dev.shadowsoffire.apotheosis.adventure.affix.salvaging;

import java.util.Random;

import net.minecraft.class_1799;

public class SalvagingMenu {
    public static int[] getSalvageCounts(SalvagingRecipe.OutputData data, class_1799 stack) {
        return new int[] {data.min(), data.max()};
    }

    public static int getSalvageCount(SalvagingRecipe.OutputData data, class_1799 stack, Random rand) {
        int[] counts = getSalvageCounts(data, stack);
        return counts[0] + rand.nextInt(counts[1] - counts[0] + 1);
    }
}
