package com.belmeto.mixin;

import com.belmeto.QuantumSync;

import gregtech.api.gui.impl.ModularUIContainer;
import gregtech.common.metatileentities.storage.MetaTileEntityQuantumChest;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Whenever the Quantum Chest output slot changes during a server tick, re-sends that slot to every
 * player watching the chest's machine GUI via {@link QuantumSync#resendSlots}.
 */
@Mixin(value = MetaTileEntityQuantumChest.class, remap = false)
public abstract class MixinQuantumChestOutput {

    /**
     * One snapshot per chest. HEAD rewrites it on every server tick before RETURN reads it.
     */
    @Unique
    private ItemStack belmeto$exportBefore = ItemStack.field_190927_a;

    /**
     * HEAD: snapshot the export slot before the chest ticks, so the RETURN injection can detect
     * whether the stack actually changed.
     */
    @Inject(method = "update", at = @At("HEAD"))
    private void belmeto$captureExportBefore(CallbackInfo ci) {
        MetaTileEntityQuantumChest chest = (MetaTileEntityQuantumChest) (Object) this;
        World world = chest.getWorld();
        // RETURN applies the same check, so it compares only against a snapshot taken this tick.
        if (world == null || world.field_72995_K) return;
        // Take a copy, because the live stack may be changed in place while the chest updates.
        belmeto$exportBefore = chest.getExportItems().getStackInSlot(0).func_77946_l();
    }

    /**
     * RETURN: if the export slot changed, re-sync slot 0 to all viewers so their cached counts
     * update immediately.
     */
    @Inject(method = "update", at = @At("RETURN"))
    private void belmeto$resyncExportSlot(CallbackInfo ci) {
        MetaTileEntityQuantumChest chest = (MetaTileEntityQuantumChest) (Object) this;
        World world = chest.getWorld();
        if (world == null || world.field_72995_K) return;

        IItemHandler export = chest.getExportItems();
        ItemStack after = export.getStackInSlot(0);

        // When item, count and tag are all unchanged, no viewer needs a packet.
        if (ItemStack.func_77989_b(belmeto$exportBefore, after)) return;

        belmeto$exportBefore = after.func_77946_l();
        for (EntityPlayer p : world.field_73010_i) {
            if (!(p instanceof EntityPlayerMP)) continue;
            Container container = p.field_71070_bA;
            if (!(container instanceof ModularUIContainer)) continue;
            // Holder identity picks out only the players viewing this chest.
            if (((ModularUIContainer) container).getModularUI().holder != chest.getHolder()) continue;
            QuantumSync.resendSlots(container, (EntityPlayerMP) p, export);
        }
    }
}
