/* Stand-in for Forge's FMLCommonHandler. */
package net.minecraftforge.fml.common;

public class FMLCommonHandler {

    public static FMLCommonHandler instance() {
        // Returns a new handler on each call, unlike Forge's singleton.
        return new FMLCommonHandler();
    }

    public Side getEffectiveSide() {
        return "Server thread".equals(Thread.currentThread().getName()) ? Side.SERVER : Side.CLIENT;
    }

    public enum Side {
        CLIENT,
        SERVER;

        public boolean isClient() {
            return this == CLIENT;
        }
    }
}
