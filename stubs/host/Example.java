/* The example: a stand-in server session that loads the mod as Forge does and plays its jobs. */
package host;

import java.lang.reflect.Method;

import com.belmeto.BelmeTo;

import gregtech.api.gui.impl.ModularUIContainer;
import gregtech.common.metatileentities.storage.MetaTileEntityQuantumChest;
import gregtech.common.metatileentities.storage.MetaTileEntityQuantumTank;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Example {

    private static final World world = new World(false);
    private static final EntityPlayerMP alice = new EntityPlayerMP(world);
    private static final EntityPlayerMP bob = new EntityPlayerMP(world);

    /** Makes the @Mod class and hands its @Mod.EventHandler methods their event, as Forge does. */
    public static Object loadMod(Class<?> modClass) throws Exception {
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Method method : modClass.getMethods()) {
            // Only pre-initialization handlers get an event here. Forge also sends init and
            // post-init events to these handlers and fills @Mod.Instance fields.
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0] == FMLPreInitializationEvent.class) {
                method.invoke(mod, new FMLPreInitializationEvent());
            }
        }
        return mod;
    }

    public static void main(String[] args) throws Exception {
        Thread.currentThread().setName("Server thread");
        loadMod(BelmeTo.class);
        MetaTileEntityQuantumChest chest = new MetaTileEntityQuantumChest(1000);
        MetaTileEntityQuantumTank tank = new MetaTileEntityQuantumTank();
        chest.placeIn(world);
        tank.placeIn(world);
        ModularUIContainer gui = chest.openGui(alice);
        ModularUIContainer tankGui = tank.openGui(bob);
        alice.held = new ItemStack("cobblestone", 40);
        gui.func_184996_a(0, 0, ClickType.PICKUP, alice);
        show("Alice puts 40 cobblestone into the chest's input; it stores " + chest.storage.getStackInSlot(0));
        world.tick();
        show("A tick");
        gui.func_184996_a(1, 0, ClickType.PICKUP, alice);
        show("Alice takes the output");
        for (int i = 0; i <= ModularUIContainer.MAX_TRANSFERS_PER_TICK; i++) {
            alice.inventory.setStackInSlot(i, new ItemStack("cobblestone", 64));
            gui.func_184996_a(2 + i, 0, ClickType.QUICK_MOVE, alice);
        }
        show("In one tick Alice shift-clicks one stack more than the cap; the chest stores " + chest.storage.getStackInSlot(0));
        bob.held = new ItemStack("bucket", 2);
        tankGui.func_184996_a(0, 0, ClickType.PICKUP, bob);
        world.tick();
        show("Bob puts 2 buckets into the tank's input, then a tick");
    }

    private static void show(String step) {
        System.out.println(step + "\n  Alice (chest GUI) receives " + alice.field_71135_a.sent
                + "\n  Bob (tank GUI) receives " + bob.field_71135_a.sent);
        alice.field_71135_a.sent.clear();
        bob.field_71135_a.sent.clear();
    }
}
