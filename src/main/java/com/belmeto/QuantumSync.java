package com.belmeto;

import gregtech.api.gui.impl.ModularUIContainer;
import gregtech.api.metatileentity.MetaTileEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Keeps open machine GUIs in sync on the server.
 *
 * <p>This helper re-announces a handler's contents to every player who currently has one of its
 * machines' GUI open, by re-synchronising the matching container slots. It is a no-op on the client
 * and on any container that is not actually showing the given inventory.
 */
public final class QuantumSync {

    /**
     * Static helpers only, so no instances are made.
     */
    private QuantumSync() {}

    /**
     * Re-sends every container slot backed by {@code handler} to {@code player}.
     */
    public static void resendSlots(Container container, EntityPlayerMP player, IItemHandler handler) {
        // Handlers are compared by identity, so a distinct handler holding equal contents does not
        // match.
        for (Slot slot : container.field_75151_b) {
            if (!(slot instanceof SlotItemHandler) || ((SlotItemHandler) slot).getItemHandler() != handler) {
                continue;
            }

            // Sync the container's own cached copy to the live inventory, so that its
            // detectAndSendChanges() sees "unchanged" and never reverts the client.
            ItemStack current = slot.func_75211_c();
            // The cached entry is a copy, so later in-place edits to the live stack still differ
            // from it and get detected.
            container.field_75153_a.set(slot.field_75222_d, current.func_77946_l());

            // Push the correction to the viewer.
            player.field_71135_a.func_147359_a(new SPacketSetSlot(container.field_75152_c, slot.field_75222_d, current));
        }
    }

    /**
     * Re-sends slots backed by any of {@code handlers} to every player currently viewing
     * {@code machine}. Does nothing when the machine has no world or is client-side.
     */
    public static void resendToViewers(MetaTileEntity machine, IItemHandler... handlers) {
        World world = machine.getWorld();
        // Client worlds and machines not yet placed in a world have no server connections to send
        // packets to.
        if (world == null || world.field_72995_K) {
            return;
        }
        for (EntityPlayer p : world.field_73010_i) {
            // Only server-side players carry the network handler the packet is sent on.
            if (!(p instanceof EntityPlayerMP)) {
                continue;
            }
            Container container = p.field_71070_bA;
            // Matching the GUI holder by identity skips players who have another machine's GUI
            // open.
            if (!(container instanceof ModularUIContainer)
                    || ((ModularUIContainer) container).getModularUI().holder != machine.getHolder()) {
                continue;
            }
            // Each handler is resent separately, and a handler with no slots in this GUI sends
            // nothing.
            for (IItemHandler handler : handlers) {
                resendSlots(container, (EntityPlayerMP) p, handler);
            }
        }
    }
}
