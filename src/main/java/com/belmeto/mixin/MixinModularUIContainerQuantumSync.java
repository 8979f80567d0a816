/*
 * Wraps every slot click in a GregTech machine container: at HEAD it copies the Quantum Chest
 * export slot 0, and at RETURN it compares that copy with the live stack and, if they differ,
 * resends the export-backed slots to the clicking player. The snapshot field lives on the
 * container instance, so the two halves of one click must run in order.
 */
package com.belmeto.mixin;

import com.belmeto.QuantumSync;

import gregtech.api.gui.impl.ModularUIContainer;
import gregtech.api.metatileentity.MetaTileEntity;
import gregtech.api.metatileentity.interfaces.IGregTechTileEntity;
import gregtech.common.metatileentities.storage.MetaTileEntityQuantumChest;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ModularUIContainer.class)
public abstract class MixinModularUIContainerQuantumSync {

    /** Quantum Chest output stack, captured just before a player's slot click is processed. */
    @Unique
    private ItemStack belmeto$exportBeforeClick = ItemStack.field_190927_a;

    /**
     * Returns the chest's export handler only for a server-side player whose container holder is a
     * GregTech tile entity wrapping a Quantum Chest. Null in every other case makes both
     * injections do nothing.
     */
    @Unique
    private IItemHandler belmeto$quantumExport(EntityPlayer player) {
        if (!(player instanceof EntityPlayerMP)) {
            return null;
        }
        // The double cast through Object lets this mixin class reach the target container's own
        // methods.
        Object holder = ((ModularUIContainer) (Object) this).getModularUI().holder;
        if (!(holder instanceof IGregTechTileEntity)) {
            return null;
        }
        MetaTileEntity mte = ((IGregTechTileEntity) holder).getMetaTileEntity();
        return mte instanceof MetaTileEntityQuantumChest ? mte.getExportItems() : null;
    }

    /**
     * HEAD: capture the chest output slot before the click is processed.
     */
    @Inject(method = "slotClick", at = @At("HEAD"))
    private void belmeto$captureExportBeforeClick(
            int slotId, int dragType, ClickType clickType, EntityPlayer player, CallbackInfoReturnable<ItemStack> cir) {
        IItemHandler export = belmeto$quantumExport(player);
        if (export != null) {
            // A copy is stored so later changes to the live stack cannot alter the snapshot. For
            // non-chest containers the field keeps its previous value.
            belmeto$exportBeforeClick = export.getStackInSlot(0).func_77946_l();
        }
    }

    /**
     * RETURN: if the click changed a machine's Quantum Chest output, re-sync that slot to the player
     * so the container shows the true contents.
     */
    @Inject(method = "slotClick", at = @At("RETURN"))
    private void belmeto$resyncExportAfterClick(
            int slotId, int dragType, ClickType clickType, EntityPlayer player, CallbackInfoReturnable<ItemStack> cir) {
        IItemHandler export = belmeto$quantumExport(player);
        // Nothing is sent when the stack after the click compares equal to the snapshot. An
        // example is a click on an unrelated slot.
        if (export != null && !ItemStack.func_77989_b(belmeto$exportBeforeClick, export.getStackInSlot(0))) {
            QuantumSync.resendSlots((ModularUIContainer) (Object) this, (EntityPlayerMP) player, export);
        }
    }
}
