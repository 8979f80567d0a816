/* Stand-in for GregTech's ModularUIContainer. */
package gregtech.api.gui.impl;

import gregtech.api.gui.ModularUI;
import gregtech.api.gui.widgets.SlotWidget;
import gregtech.api.util.PerTickIntCounter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ModularUIContainer extends Container {

    public static final int MAX_TRANSFERS_PER_TICK = 2;

    public final PerTickIntCounter transferredPerTick = new PerTickIntCounter();
    private final ModularUI modularUI;

    /**
     * One slot per handler slot here, while GregTech's container takes its slots from the UI's
     * widgets.
     */
    public ModularUIContainer(ModularUI modularUI) {
        this.modularUI = modularUI;
        for (IItemHandler handler : modularUI.handlers) {
            for (int i = 0; i < handler.getSlots(); i++) {
                addSlot(new SlotWidget.WidgetSlotItemHandler(handler, i));
            }
        }
    }

    public ModularUI getModularUI() {
        return modularUI;
    }

    /** Moves the stack between the machine's first handler and the player's inventory. */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        if (transferredPerTick.get(player.world) >= MAX_TRANSFERS_PER_TICK) {
            return ItemStack.field_190927_a;
        }
        SlotItemHandler slot = (SlotItemHandler) field_75151_b.get(index);
        IItemHandler target = slot.getItemHandler() == player.inventory ? modularUI.handlers[0] : player.inventory;
        ItemStack rest = slot.func_75211_c();
        for (int i = 0; i < target.getSlots(); i++) {
            rest = target.insertItem(i, rest, false);
        }
        slot.func_75215_d(rest);
        transferredPerTick.increment(player.world, 1);
        return rest;
    }

    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        return super.func_184996_a(slotId, dragType, clickType, player);
    }
}
