/* Stand-in for GregTech's ModularUI. */
package gregtech.api.gui;

import net.minecraftforge.items.IItemHandler;

/**
 * Only a holder and handlers here; GregTech's ModularUI is built from widgets.
 */
public class ModularUI {

    public final Object holder;
    public final IItemHandler[] handlers;

    public ModularUI(Object holder, IItemHandler... handlers) {
        this.holder = holder;
        this.handlers = handlers;
    }
}
