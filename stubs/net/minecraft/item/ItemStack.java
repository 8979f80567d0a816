/* Stand-in for Minecraft's ItemStack. */
package net.minecraft.item;

public class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack("air", 0);

    public final String item;
    public int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return count <= 0;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, count);
    }

    /**
     * Compares only item and count, whereas Minecraft's also compares damage and NBT.
     */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        return a.func_190926_b() ? b.func_190926_b() : a.item.equals(b.item) && a.count == b.count;
    }

    public String toString() {
        return func_190926_b() ? "empty" : count + " " + item;
    }
}
