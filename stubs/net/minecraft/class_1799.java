// Stand-in for the game's item stack: an item name, a count and a tag map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public final String item;
    public final Map<String, Object> tag = new HashMap<>();
    private int count;

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }
}
