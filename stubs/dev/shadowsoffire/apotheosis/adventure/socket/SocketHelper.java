// Stand-in for Zenith's socket helper: the socket count an item stack holds.
package dev.shadowsoffire.apotheosis.adventure.socket;

import net.minecraft.class_1799;

public class SocketHelper {
    public static int getSockets(class_1799 stack) {
        return (int) stack.tag.getOrDefault("sockets", 0);
    }

    public static void setSockets(class_1799 stack, int sockets) {
        stack.tag.put("sockets", sockets);
    }
}
