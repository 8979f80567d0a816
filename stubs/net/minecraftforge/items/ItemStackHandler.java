/* Stand-in for Forge's ItemStackHandler. */
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class ItemStackHandler implements IItemHandler {

    private final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    public int getSlots() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    public int getSlotLimit(int slot) {
        return 64;
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack here = stacks[slot];
        if (stack.func_190926_b() || !here.func_190926_b() && !here.item.equals(stack.item)) {
            return stack;
        }
        // Only getSlotLimit caps the move. Forge's version also caps it at the item's max stack
        // size and requires matching metadata and NBT.
        int moved = Math.min(stack.count, getSlotLimit(slot) - here.count);
        if (!simulate) {
            stacks[slot] = new ItemStack(stack.item, here.count + moved);
        }
        return new ItemStack(stack.item, stack.count - moved);
    }
}
