/*
 * Around each server tick of a Quantum Tank, copies slot 0 of its import and export item handlers.
 * After the tick, if either stack changed, both handlers are resent to every viewer through
 * QuantumSync.resendToViewers.
 */
package com.belmeto.mixin;

import com.belmeto.QuantumSync;

import gregtech.common.metatileentities.storage.MetaTileEntityQuantumTank;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After a Quantum Tank ticks, re-sync both item slots (import/export) to all players watching the
 * machine GUI, same approach as {@link MixinQuantumChestOutput} but covering both slots.
 */
@Mixin(value = MetaTileEntityQuantumTank.class, remap = false)
public abstract class MixinQuantumTankUpdate {

    /**
     * Copy of import slot 0 taken at the start of the last server tick.
     */
    @Unique
    private ItemStack belmeto$importBefore = ItemStack.field_190927_a;

    /**
     * Copy of export slot 0, kept alongside the import copy.
     */
    @Unique
    private ItemStack belmeto$exportBefore = ItemStack.field_190927_a;

    /**
     * Runs at HEAD. It is skipped when the tank has no world or runs client-side, and then the
     * earlier snapshots stay in place.
     */
    @Inject(method = "update", at = @At("HEAD"))
    private void belmeto$captureSlotsBefore(CallbackInfo ci) {
        MetaTileEntityQuantumTank tank = (MetaTileEntityQuantumTank) (Object) this;
        World world = tank.getWorld();
        if (world == null || world.field_72995_K) {
            return;
        }
        belmeto$importBefore = tank.getImportItems().getStackInSlot(0).func_77946_l();
        belmeto$exportBefore = tank.getExportItems().getStackInSlot(0).func_77946_l();
    }

    @Inject(method = "update", at = @At("RETURN"))
    private void belmeto$resyncSlotsAfter(CallbackInfo ci) {
        MetaTileEntityQuantumTank tank = (MetaTileEntityQuantumTank) (Object) this;
        World world = tank.getWorld();
        if (world == null || world.field_72995_K) {
            return;
        }

        IItemHandler importItems = tank.getImportItems();
        IItemHandler exportItems = tank.getExportItems();
        ItemStack importAfter = importItems.getStackInSlot(0);
        ItemStack exportAfter = exportItems.getStackInSlot(0);

        // Both stacks must match to skip. If only the export changed, both handlers are still
        // resent, for example when a filled container appears in export while import is untouched.
        if (ItemStack.func_77989_b(belmeto$importBefore, importAfter)
                && ItemStack.func_77989_b(belmeto$exportBefore, exportAfter)) {
            return;
        }

        // The snapshots are replaced with copies of the post-tick stacks.
        belmeto$importBefore = importAfter.func_77946_l();
        belmeto$exportBefore = exportAfter.func_77946_l();
        // resendToViewers repeats the world check and only targets ModularUIContainers whose
        // holder is this tank's holder.
        QuantumSync.resendToViewers(tank, importItems, exportItems);
    }
}
