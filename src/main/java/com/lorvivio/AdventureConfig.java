package com.lorvivio;

import java.util.HashMap;
import java.util.Map;

/**
 * The shape of {@code lorvivio.json}. Every map is keyed by tier, and a tier that is not in a map
 * keeps the stock behaviour.
 */
public class AdventureConfig {
    /**
     * Gson uses the field names as the JSON keys, so renaming a field also renames its key in the
     * file.
     */
    public Map<String, Integer> socket_limits = new HashMap<>();
    public Map<String, AugmentCost> augmenting = new HashMap<>();
    public Map<String, ReforgeCost> reforging = new HashMap<>();
    public Map<String, SalvageRange> salvaging = new HashMap<>();
    public GemCutting gem_cutting = new GemCutting();

    public int socketLimit(String tier, int stock) {
        return socket_limits.getOrDefault(tier, stock);
    }

    public AugmentCost augmentCost(String tier) {
        AugmentCost cost = augmenting.get(tier);
        // A new object each call, so a caller that changes it never changes the config; a null or
        // unknown tier gets the defaults below.
        return cost == null ? new AugmentCost() : cost;
    }

    // Null when the tier is not configured.
    public ReforgeCost reforgeCost(String tier) {
        return reforging.get(tier);
    }

    /**
     * These nested classes keep an implicit no-argument constructor, which Gson runs, so fields
     * missing from the file keep the values set here.
     */
    public static class AugmentCost {
        public int upgrade_sigil_cost = 2;
        public int upgrade_level_cost = 0;
        public int reroll_sigil_cost = 1;
        public int reroll_level_cost = 0;
    }

    public static class ReforgeCost {
        public int sigil_cost;
        public int material_cost;
        public int level_cost;
    }

    public static class SalvageRange {
        public int min;
        public int max;
    }

    public static class GemCutting {
        public Map<String, Integer> dust_cost = new HashMap<>();
        public MaterialCosts material_cost = new MaterialCosts();

        // The stock cost: 1 for common up to 11 for ancient.
        public int dustCost(String tier) {
            // Rare, at index 2, gives 5 unless configured.
            return dust_cost.getOrDefault(tier, 1 + 2 * RarityUtil.TIERS.indexOf(tier));
        }
    }

    public static class MaterialCosts {
        public int same_rarity = 3;
        public int next_rarity = 1;
        public int previous_rarity = 9;
    }
}
