/*
 * Checks and charges level costs; a zero cost or a creative player leaves the level as it is.
 */
package com.lorvivio;

import net.minecraft.class_1657;

/**
 * Experience levels, which a player in creative never pays.
 */
public final class PlayerUtil {
    public static boolean isCreative(class_1657 player) {
        return player.method_7337();
    }

    public static int levels(class_1657 player) {
        return player.field_7520;
    }

    public static boolean canAffordLevels(class_1657 player, int levels) {
        return isCreative(player) || levels(player) >= levels;
    }

    public static void chargeLevels(class_1657 player, int levels) {
        if (levels != 0 && !isCreative(player)) {
            // Negated because the call adds levels: charging 4 from 10 leaves 6.
            player.method_7316(-levels);
        }
    }
}
