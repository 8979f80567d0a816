/* Stand-in for Minecraft's Slot. */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public abstract class Slot {

    public int field_75222_d;
    private final int index;

    /**
     * Takes only an index here, while Minecraft's Slot also takes an inventory and an x, y
     * position.
     */
    protected Slot(int index) {
        this.index = index;
    }

    public int getSlotIndex() {
        return index;
    }

    public abstract ItemStack func_75211_c();

    public abstract void func_75215_d(ItemStack stack);
}
