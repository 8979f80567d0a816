/* Stand-in for Minecraft's EntityPlayerMP. */
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {

    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer();

    public EntityPlayerMP(World world) {
        super(world);
    }

    public static class NetHandlerPlayServer {

        public final List<SPacketSetSlot> sent = new ArrayList<>();

        /**
         * Only records the packet; Minecraft's handler sends it to the client.
         */
        public void func_147359_a(SPacketSetSlot packet) {
            sent.add(packet);
        }
    }
}
