package com.belmeto.mixin;

import com.belmeto.IQuantumInputHandler;

import gregtech.api.gui.widgets.SlotWidget;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(SlotWidget.WidgetSlotItemHandler.class)
public abstract class MixinWidgetSlotItemHandler extends SlotItemHandler {

    /**
     * This constructor exists only to satisfy the SlotItemHandler superclass. The mixin class
     * itself is never constructed.
     */
    private MixinWidgetSlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    /**
     * This rewrites putStack's argument at its start, so the slot stores only what this method
     * returns.
     */
    @ModifyVariable(method = "putStack", at = @At("HEAD"), argsOnly = true)
    private ItemStack belmeto$passThroughToQuantumChest(ItemStack stack) {
        IItemHandler handler = getItemHandler();
        // Slots of any other handler, and empty stacks, are placed unchanged.
        if (!(handler instanceof IQuantumInputHandler) || stack.func_190926_b()) return stack;

        // Client: keep only what the chest would refuse, so the slot doesn't optimistically show the rest.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            return handler.insertItem(getSlotIndex(), stack, true);
        }

        // Server: insert straight into the chest and keep only the remainder in the slot.
        return handler.insertItem(getSlotIndex(), stack, false);
    }
}
