/*
 * Each test starts the game in a fresh temporary folder, with or without a lorvivio.json, plays
 * the example session and compares the values it recorded with configured or stock costs. Results
 * are keyed by tier and table, and byTier reads one table for the common, rare and plain items, so
 * one string shows the configured tier changing while the other two keep their stock values.
 */
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.Mixins;

class AdventureTablesTest {
    /**
     * The placeholders fill, in order: upgrade sigils, upgrade levels, reroll sigils and reroll
     * levels, for the rare tier only.
     */
    private static final String AUGMENTING = "{\"augmenting\": {\"rare\": {\"upgrade_sigil_cost\": %d, \"upgrade_level_cost\": %d, "
            + "\"reroll_sigil_cost\": %d, \"reroll_level_cost\": %d}}}";
    private static final String MATERIALS = "{\"gem_cutting\": {\"material_cost\": {\"same_rarity\": 2, \"previous_rarity\": 10}}}";

    @TempDir
    Path game;

    // Starts the game with the config, if any, and plays the example session.
    private Map<String, Object> start(String config) throws Exception {
        if (config != null) {
            Files.createDirectories(game.resolve("config"));
            Files.writeString(game.resolve("config/lorvivio.json"), config);
        }
        return Loader.run(game, "example.Session");
    }

    private static String byTier(Map<String, Object> session, String key) {
        // The trailing space joins the tier to the key, as in "rare sockets"; a key the session
        // never recorded shows as null.
        return Stream.of("common ", "rare ", "plain ").map(tier -> session.get(tier + key)).toList().toString();
    }

    @Test
    void startAppliesEveryMixinAndWritesTheDefaults() throws Exception {
        Map<String, Object> session = start(null);
        // With no file, load writes the defaults, so the file exists and holds the stock
        // previous_rarity of 9.
        assertTrue(Files.readString(game.resolve("config/lorvivio.json")).contains("\"previous_rarity\": 9"));
        JsonObject mixins = JsonParser.parseString(Files.readString(Path.of("src/main/resources/lorvivio.mixins.json"))).getAsJsonObject();
        int applied = 0;
        for (String side : List.of("mixins", "client")) {
            for (JsonElement name : mixins.getAsJsonArray(side)) applied += Mixins.getMixinsForClass("com.lorvivio.mixin." + name.getAsString()).size();
        }
        assertEquals(10, applied);
        assertEquals(List.of("Upgrade", "Cost: 2 Sigils"), session.get("rare upgrade button"));
    }

    @Test
    void socketLimitFollowsTheConfiguredTierOnly() throws Exception {
        // The session's recipe allows 3; the rare entry raises it to 5.
        assertEquals("[3, 5, 3]", byTier(start("{\"socket_limits\": {\"rare\": 5}}"), "sockets"));
    }

    @Test
    void augmentingTakesTheConfiguredSigilsAndLevels() throws Exception {
        Map<String, Object> session = start(AUGMENTING.formatted(3, 4, 2, 1));
        // 5 sigils minus 3 leaves 2 and 10 levels minus 4 leaves 6; the reroll then takes 2 and 1,
        // leaving 0 and 5.
        assertEquals("true, 2 sigils, 6 levels left", session.get("rare upgrade"));
        assertEquals("true, 0 sigils, 5 levels left", session.get("rare reroll"));
    }

    @Test
    void tooFewLevelsRefusesTheUpgradeAndTakesNothing() throws Exception {
        // 20 levels exceed the player's 10, so both the 5 sigils and the 10 levels stay.
        assertEquals("false, 5 sigils, 10 levels left", start(AUGMENTING.formatted(2, 20, 1, 0)).get("rare upgrade"));
    }

    @Test
    void augmentingButtonsSayWhatIsMissing() throws Exception {
        Map<String, Object> session = start(AUGMENTING.formatted(6, 0, 1, 20));
        // Upgrade needs 6 sigils against 5 held; reroll has its 1 sigil but needs 20 levels
        // against 10.
        assertEquals(List.of("Upgrade", "Not Enough Sigils"), session.get("rare upgrade button"));
        assertEquals(List.of("Reroll", "Not Enough Levels"), session.get("rare reroll button"));
    }

    @Test
    void missingBothIsSaidAtOnceAndCreativeKeepsTheButtons() throws Exception {
        Map<String, Object> session = start(AUGMENTING.formatted(6, 20, 1, 0));
        assertEquals(List.of("Upgrade", "Not Enough Sigils and Levels"), session.get("rare upgrade button"));
        // The creative player holds no sigils or levels, yet the button stays active and shows the
        // cost.
        assertEquals(List.of("Upgrade", "Cost: 6 Sigils, 20 Levels"), session.get("creative rare upgrade button"));
    }

    @Test
    void augmentingTooltipShowsTheConfiguredCost() throws Exception {
        assertEquals(List.of("Reroll", "Cost: 2 Sigils, 1 Levels"), start(AUGMENTING.formatted(3, 4, 2, 1)).get("rare reroll button"));
    }

    @Test
    void dustCostFollowsTheConfiguredTierOnly() throws Exception {
        Map<String, Object> session = start("{\"gem_cutting\": {\"dust_cost\": {\"rare\": 4}}}");
        // Common keeps the stock 1 + 2 × 0 = 1; plain has no rarity, so no dust cost is recorded.
        assertEquals("[1, 4, null]", byTier(session, "dust cost"));
        // 20 dust minus the configured 4 leaves 16; 9 materials minus the stock 3 leaves 6.
        assertEquals("true, 16 dust, 6 material left", session.get("rare gem with rare material"));
    }

    @Test
    void gemCuttingChecksAndTakesTheConfiguredMaterials() throws Exception {
        Map<String, Object> session = start(MATERIALS);
        // Rare dust stays at 1 + 2 × 2 = 5, so 20 leaves 15; the configured 2 same-rarity
        // materials leave 7 of 9.
        assertEquals("true, 15 dust, 7 material left", session.get("rare gem with rare material"));
        // Previous rarity now needs 10, more than the 9 on hand, so nothing is taken.
        assertEquals("false, 20 dust, 9 material left", session.get("rare gem with uncommon material"));
        // next_rarity is not in the file and keeps its default of 1.
        assertEquals("true, 15 dust, 8 material left", session.get("rare gem with epic material"));
    }

    @Test
    void gemCuttingTooltipShowsTheConfiguredMaterials() throws Exception {
        assertEquals("[1 x epic material, 2 x rare material, 10 x uncommon material]", start(MATERIALS).get("rare gem materials").toString());
    }

    @Test
    void reforgingCostsFollowTheConfiguredTierOnly() throws Exception {
        String config = "{\"reforging\": {\"rare\": {\"sigil_cost\": 2, \"material_cost\": 4, \"level_cost\": 3}}}";
        String stock = "[[1, 2, 5], [2, 4, 10], [3, 6, 15]]";
        // Rare scales the configured 2, 4 and 3 by slot plus one: slot 2 gives 6, 12 and 9.
        assertEquals("[" + stock + ", [[2, 4, 3], [4, 8, 6], [6, 12, 9]], " + stock + "]", byTier(start(config), "reforging sigils, materials, levels"));
    }

    @Test
    void salvagingCountsFollowTheConfiguredRange() throws Exception {
        List<?> rare = (List<?>) start("{\"salvaging\": {\"rare\": {\"min\": 5, \"max\": 7}}}").get("rare salvaging min, max, roll");
        // The configured 5 and 7 replace the recipe's 1 to 3, and the roll falls between them
        // inclusive.
        assertEquals(List.of(5, 7), rare.subList(0, 2));
        assertTrue((int) rare.get(2) >= 5 && (int) rare.get(2) <= 7);
    }
}
