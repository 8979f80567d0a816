/* Stand-in for GregTech's PerTickIntCounter. */
package gregtech.api.util;

import net.minecraft.world.World;

public class PerTickIntCounter {

    private long tick;
    private int count;

    public int get(World world) {
        return world.time == tick ? count : 0;
    }

    public void increment(World world, int amount) {
        count = get(world) + amount;
        tick = world.time;
    }
}
