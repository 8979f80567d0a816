/* Stand-in for GregTech's Quantum Tank. */
package gregtech.common.metatileentities.storage;

import gregtech.api.metatileentity.MetaTileEntity;

import net.minecraft.item.ItemStack;

public class MetaTileEntityQuantumTank extends MetaTileEntity {

    /** Moves a container from the input to the output slot, as filling it would. */
    public void update() {
        ItemStack in = importItems.getStackInSlot(0);
        if (!in.func_190926_b() && exportItems.insertItem(0, new ItemStack(in.item, 1), false).func_190926_b()) {
            in.count--;
        }
    }
}
