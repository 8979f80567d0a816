/*
 * Patches GregTech's machine container so shift-click transfers ignore the per-tick counter, by
 * swapping the counter read inside transferStackInSlot for a constant.
 */
package com.belmeto.mixin;

import gregtech.api.gui.impl.ModularUIContainer;
import gregtech.api.util.PerTickIntCounter;

import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ModularUIContainer.class)
public class MixinModularUIContainer {

    /**
     * Disables the per-tick shift-click transfer cap by always reporting the counter as zero.
     */
    @Redirect(
            method = "transferStackInSlot",
            at = @At(value = "INVOKE", target = "Lgregtech/api/util/PerTickIntCounter;get(Lnet/minecraft/world/World;)I", remap = false))
    private int belmeto$ignoreTransferCap(PerTickIntCounter counter, World world) {
        // Zero is returned whatever the world or counter state is, so transferStackInSlot never
        // sees earlier transfers from the same tick.
        return 0;
    }
}
