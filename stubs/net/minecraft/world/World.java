/* Stand-in for Minecraft's World. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class World {

    public final boolean field_72995_K;
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Runnable> ticking = new ArrayList<>();
    public long time;

    public World(boolean remote) {
        field_72995_K = remote;
    }

    /**
     * Here this only counts time and runs registered updates, unlike Minecraft's World.
     */
    public void tick() {
        time++;
        ticking.forEach(Runnable::run);
    }
}
