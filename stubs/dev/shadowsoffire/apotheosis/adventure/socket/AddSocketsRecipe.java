// Stand-in for Zenith's smithing recipe that adds a socket to the base item in slot 1.
package dev.shadowsoffire.apotheosis.adventure.socket;

import net.minecraft.class_1263;
import net.minecraft.class_1937;

public class AddSocketsRecipe {
    private final int maxSockets;

    public AddSocketsRecipe(int maxSockets) {
        this.maxSockets = maxSockets;
    }

    public int getMaxSockets() {
        return maxSockets;
    }

    public boolean method_8115(class_1263 inv, class_1937 level) {
        return SocketHelper.getSockets(inv.method_5438(1)) < getMaxSockets();
    }
}
