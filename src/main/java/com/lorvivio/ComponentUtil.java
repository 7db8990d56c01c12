package com.lorvivio;

import net.minecraft.class_2561;

public final class ComponentUtil {
    /**
     * For example "Cost: 3 Sigils, 5 Levels"; the level part is left out at 0 levels.
     */
    public static class_2561 cost(int sigils, int levels) {
        return class_2561.method_43470("Cost: " + sigils + " Sigils" + (levels == 0 ? "" : ", " + levels + " Levels"));
    }

    public static class_2561 missing(boolean sigils, boolean levels) {
        // Both flags are tested first so the combined message wins; (true, false) gives "Not
        // Enough Sigils".
        return class_2561.method_43470(sigils && levels ? "Not Enough Sigils and Levels" : sigils ? "Not Enough Sigils" : "Not Enough Levels");
    }
}
