/* Stand-in for Minecraft's ClickType. */
package net.minecraft.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
