// Stand-in for the game's player: experience levels and the creative mode.
package net.minecraft;

public class class_1657 {
    public int field_7520;
    private final boolean creative;

    public class_1657(int levels, boolean creative) {
        this.field_7520 = levels;
        this.creative = creative;
    }

    public boolean method_7337() {
        return creative;
    }

    public void method_7316(int levels) {
        field_7520 = Math.max(0, field_7520 + levels);
    }
}
