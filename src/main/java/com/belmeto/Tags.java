/*
 * Constants naming the mod, read by its @Mod annotation and startup log.
 */
package com.belmeto;

public class Tags {

    public static final String MODID = "belmeto";
    public static final String MODNAME = "Gregtech Mouse Fix";
    public static final String VERSION = "1.0.2";

    private Tags() {}
}
