/* Stand-in for GregTech's MetaTileEntity. */
package gregtech.api.metatileentity;

import gregtech.api.gui.ModularUI;
import gregtech.api.gui.impl.ModularUIContainer;
import gregtech.api.metatileentity.interfaces.IGregTechTileEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public abstract class MetaTileEntity {

    /**
     * Fixed to this machine here, while GregTech's MetaTileEntity receives its holder through
     * setHolder.
     */
    private final IGregTechTileEntity holder = () -> this;
    protected ItemStackHandler importItems = new ItemStackHandler(1);
    protected final ItemStackHandler exportItems = new ItemStackHandler(1);
    private World world;

    public World getWorld() {
        return world;
    }

    public IGregTechTileEntity getHolder() {
        return holder;
    }

    public IItemHandler getImportItems() {
        return importItems;
    }

    public IItemHandler getExportItems() {
        return exportItems;
    }

    public abstract void update();

    public void placeIn(World world) {
        this.world = world;
        world.ticking.add(this::update);
    }

    /** The GUI shows the machine's input and output slots, then the player's inventory. */
    public ModularUIContainer openGui(EntityPlayer player) {
        ModularUIContainer container = new ModularUIContainer(new ModularUI(holder, importItems, exportItems, player.inventory));
        container.field_75152_c = 1;
        player.field_71070_bA = container;
        return container;
    }
}
