/* Stand-in for GregTech's SlotWidget. */
package gregtech.api.gui.widgets;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotWidget {

    public static class WidgetSlotItemHandler extends SlotItemHandler {

        public WidgetSlotItemHandler(IItemHandler itemHandler, int index) {
            // Fixed at position 0, 0 here, while GregTech's slot widget is given screen
            // coordinates.
            super(itemHandler, index, 0, 0);
        }

        public void func_75215_d(ItemStack stack) {
            super.func_75215_d(stack);
        }
    }
}
