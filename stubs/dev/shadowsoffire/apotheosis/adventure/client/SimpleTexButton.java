// Stand-in for Zenith's textured button: whether it is active, and the message shown when it is not.
package dev.shadowsoffire.apotheosis.adventure.client;

import net.minecraft.class_2561;

public class SimpleTexButton {
    public boolean field_22763 = true;
    protected class_2561 inactiveMessage;

    public void setInactiveMessage(class_2561 message) {
        this.inactiveMessage = message;
    }
}
