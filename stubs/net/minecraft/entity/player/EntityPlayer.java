/* Stand-in for Minecraft's EntityPlayer. */
package net.minecraft.entity.player;

import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemStackHandler;

public class EntityPlayer {

    public final World world;
    public final ItemStackHandler inventory = new ItemStackHandler(9);
    public ItemStack held = ItemStack.field_190927_a;
    public Container field_71070_bA;

    public EntityPlayer(World world) {
        this.world = world;
        // Joins the world's player list on construction, whereas Minecraft adds a player to it
        // only when the player is spawned.
        world.field_73010_i.add(this);
    }
}
