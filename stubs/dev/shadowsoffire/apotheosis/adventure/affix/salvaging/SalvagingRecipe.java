// Stand-in for Zenith's salvaging recipe: only the range of one output.
package dev.shadowsoffire.apotheosis.adventure.affix.salvaging;

public class SalvagingRecipe {
    public record OutputData(int min, int max) {
    }
}
