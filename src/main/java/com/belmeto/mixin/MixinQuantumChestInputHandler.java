/*
 * Makes GregTech's anonymous Quantum Chest input handler class implement IQuantumInputHandler, so
 * slot code can detect it.
 */
package com.belmeto.mixin;

import com.belmeto.IQuantumInputHandler;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(targets = "gregtech.common.metatileentities.storage.MetaTileEntityQuantumChest$1", remap = false)
public abstract class MixinQuantumChestInputHandler implements IQuantumInputHandler {}
