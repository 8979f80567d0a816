/* Stand-in for Minecraft's SPacketSetSlot. */
package net.minecraft.network.play.server;

import net.minecraft.item.ItemStack;

public class SPacketSetSlot {

    public final int windowId;
    public final int slot;
    public final ItemStack stack;

    public SPacketSetSlot(int windowId, int slot, ItemStack stack) {
        this.windowId = windowId;
        this.slot = slot;
        this.stack = stack.func_77946_l();
    }

    public String toString() {
        return "SPacketSetSlot(window " + windowId + ", slot " + slot + ", " + stack + ")";
    }
}
