/* Stand-in for GregTech's Quantum Chest. */
package gregtech.common.metatileentities.storage;

import gregtech.api.metatileentity.MetaTileEntity;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class MetaTileEntityQuantumChest extends MetaTileEntity {

    public final ItemStackHandler storage;

    public MetaTileEntityQuantumChest(int maxStored) {
        // The input handler, the first anonymous class ($1), inserts straight into the store.
        importItems = new ItemStackHandler(1) {
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return storage.insertItem(0, stack, simulate);
            }
        };
        storage = new ItemStackHandler(1) {
            public int getSlotLimit(int slot) {
                return maxStored;
            }
        };
    }

    /** Stores what lies in the input, then fills the output from the store. */
    public void update() {
        importItems.setStackInSlot(0, storage.insertItem(0, importItems.getStackInSlot(0), false));
        storage.setStackInSlot(0, exportItems.insertItem(0, storage.getStackInSlot(0), false));
    }
}
