/* Stand-in for Minecraft's Container. */
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {

    public final List<Slot> field_75151_b = new ArrayList<>();
    public final List<ItemStack> field_75153_a = new ArrayList<>();
    public int field_75152_c;

    protected void addSlot(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
    }

    public abstract ItemStack func_82846_b(EntityPlayer player, int index);

    /** A plain click swaps the held stack with the slot's. */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        if (clickType == ClickType.QUICK_MOVE) {
            return func_82846_b(player, slotId);
        }
        // Any click other than QUICK_MOVE swaps and ignores dragType. Minecraft's slotClick also
        // merges matching stacks, splits on right-click and respects slot limits.
        Slot slot = field_75151_b.get(slotId);
        ItemStack inSlot = slot.func_75211_c();
        slot.func_75215_d(player.held);
        player.held = inSlot;
        return inSlot;
    }
}
