/*
 * Checks the mod against stubbed GregTech machines. Each test opens a chest or tank GUI, makes
 * clicks, shift-clicks and world ticks, then checks stored counts and the SPacketSetSlot packets
 * that each player's net handler recorded. The thread name picks the side, because the stub
 * FMLCommonHandler answers SERVER only for a thread named "Server thread". setUp places both
 * machines, so each world.tick runs their update.
 */
package com.belmeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gregtech.api.gui.impl.ModularUIContainer;
import gregtech.common.metatileentities.storage.MetaTileEntityQuantumChest;
import gregtech.common.metatileentities.storage.MetaTileEntityQuantumTank;

import host.Example;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BelmeToTest {

    private final World world = new World(false);
    private final MetaTileEntityQuantumChest chest = new MetaTileEntityQuantumChest(100);
    private final MetaTileEntityQuantumTank tank = new MetaTileEntityQuantumTank();
    private final EntityPlayerMP viewer = new EntityPlayerMP(world);
    private final EntityPlayerMP other = new EntityPlayerMP(world);

    @BeforeEach
    void setUp() {
        Thread.currentThread().setName("Server thread");
        chest.placeIn(world);
        tank.placeIn(world);
    }

    /**
     * Sets the viewer's cursor stack and left-clicks; the stub Container swaps the cursor and slot
     * contents.
     */
    private void click(ModularUIContainer gui, int slot, ItemStack held) {
        viewer.held = held;
        gui.func_184996_a(slot, 0, ClickType.PICKUP, viewer);
    }

    @Test
    void theModLoadsWithItsMixinsApplied() throws Exception {
        // The chest's input handler is a plain ItemStackHandler subclass in the stub, yet here it
        // must implement IQuantumInputHandler.
        assertTrue(MinecraftForge.EVENT_BUS.listeners.contains(Example.loadMod(BelmeTo.class)));
        assertTrue(chest.getImportItems() instanceof IQuantumInputHandler);
    }

    @Test
    void chestInputGoesIntoTheChestAndItsSlotKeepsOnlyWhatWasRefusedOnEitherSide() {
        ModularUIContainer gui = chest.openGui(viewer);
        // Acting as the client, the click must leave nothing in the input slot.
        Thread.currentThread().setName("Client thread");
        click(gui, 0, new ItemStack("cobblestone", 40));
        assertTrue(chest.getImportItems().getStackInSlot(0).func_190926_b());

        Thread.currentThread().setName("Server thread");
        // Against the limit of 100, the store takes these 40 and then 60 of the 70, so the refused
        // 10 stay in the slot.
        click(gui, 0, new ItemStack("cobblestone", 40));
        click(gui, 0, new ItemStack("cobblestone", 70));
        assertEquals(100, chest.storage.getStackInSlot(0).count);
        assertEquals(10, chest.getImportItems().getStackInSlot(0).count);

        Thread.currentThread().setName("Client thread");
        gui.field_75151_b.get(0).func_75215_d(new ItemStack("cobblestone", 10));
        assertEquals(10, chest.getImportItems().getStackInSlot(0).count);
    }

    @Test
    void aTickThatChangesTheChestOutputResendsItToItsViewersOnly() {
        ModularUIContainer gui = chest.openGui(viewer);
        tank.openGui(other);
        click(gui, 0, new ItemStack("cobblestone", 40));
        // The first tick moves the 40 into container slot 1, the output. The second tick changes
        // nothing, so there is only one packet, and only the chest viewer gets it.
        world.tick();
        world.tick();
        assertEquals("[SPacketSetSlot(window 1, slot 1, 40 cobblestone)]", viewer.field_71135_a.sent.toString());
        assertEquals(40, gui.field_75153_a.get(1).count);
        assertTrue(other.field_71135_a.sent.isEmpty());
    }

    @Test
    void noChestResyncOnAClientWorldNorWithoutAWorld() {
        World client = new World(true);
        MetaTileEntityQuantumChest remote = new MetaTileEntityQuantumChest(100);
        remote.placeIn(client);
        EntityPlayerMP player = new EntityPlayerMP(client);
        remote.openGui(player);
        // The input handler passes this to the store, which gives the tick 40 to move, yet a
        // remote world sends nothing.
        remote.getImportItems().insertItem(0, new ItemStack("cobblestone", 40), false);
        client.tick();
        assertTrue(player.field_71135_a.sent.isEmpty());
        // A chest that was never placed has no world; update must still run.
        new MetaTileEntityQuantumChest(100).update();
    }

    @Test
    void aClickThatChangesTheChestOutputResendsItToTheClickerOnly() {
        ModularUIContainer gui = chest.openGui(viewer);
        click(gui, 0, new ItemStack("cobblestone", 40));
        world.tick();
        viewer.field_71135_a.sent.clear();
        // Clicking the empty input with nothing held changes nothing. Taking the 40 from slot 1
        // must send one packet at once, before any tick.
        click(gui, 0, ItemStack.field_190927_a);
        click(gui, 1, ItemStack.field_190927_a);
        assertEquals("[SPacketSetSlot(window 1, slot 1, empty)]", viewer.field_71135_a.sent.toString());
        other.held = new ItemStack("bucket", 1);
        // Putting a bucket into the tank's output must send nothing to the player who clicked.
        tank.openGui(other).func_184996_a(1, 0, ClickType.PICKUP, other);
        assertTrue(other.field_71135_a.sent.isEmpty());
    }

    @Test
    void everyShiftClickInOneTickMovesItsStackPastTheCap() {
        ModularUIContainer gui = chest.openGui(viewer);
        // A cap of 2 gives 3 clicks, all in one tick, and player slot i is container slot 2 + i.
        // The stub refuses transfers once its counter reaches the cap, so 60 stored means the
        // third click also went through.
        int clicks = ModularUIContainer.MAX_TRANSFERS_PER_TICK + 1;
        for (int i = 0; i < clicks; i++) {
            viewer.inventory.setStackInSlot(i, new ItemStack("cobblestone", 20));
            gui.func_184996_a(2 + i, 0, ClickType.QUICK_MOVE, viewer);
        }
        assertEquals(20 * clicks, chest.storage.getStackInSlot(0).count);
        assertEquals(clicks, gui.transferredPerTick.get(world));
    }

    @Test
    void aTickThatChangesTheTankItemSlotsResendsBothToItsViewersOnly() {
        click(tank.openGui(viewer), 0, new ItemStack("bucket", 1));
        chest.openGui(other);
        // The first tick moves the bucket. The input stack's count drops in place to 0 and the
        // output gets a new 1-bucket stack, so both slots are resent once, in slot order.
        world.tick();
        world.tick();
        assertEquals("[SPacketSetSlot(window 1, slot 0, empty), SPacketSetSlot(window 1, slot 1, 1 bucket)]", viewer.field_71135_a.sent.toString());
        assertTrue(other.field_71135_a.sent.isEmpty());
    }
}
