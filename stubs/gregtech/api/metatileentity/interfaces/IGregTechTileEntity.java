/* Stand-in for GregTech's IGregTechTileEntity. */
package gregtech.api.metatileentity.interfaces;

import gregtech.api.metatileentity.MetaTileEntity;

/**
 * Only one method here, unlike GregTech's interface.
 */
public interface IGregTechTileEntity {

    MetaTileEntity getMetaTileEntity();
}
